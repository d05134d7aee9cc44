package com.solnero.imagefilterui.bean.net;

import java.util.List;

/**
 * Server answer listing the filters of one category.
 */
public class AppData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
