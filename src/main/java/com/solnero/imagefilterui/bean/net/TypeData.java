package com.solnero.imagefilterui.bean.net;

import java.util.List;

/**
 * Server answer listing the filter categories.
 */
public class TypeData {
    private List<ISortApi> data;

    public List<ISortApi> getData() {
        return data;
    }
}
