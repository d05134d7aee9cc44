package com.lannovo.bean;

import java.util.List;

/** The resource server's answer to a list of resources. */
public class DataResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }
}
