package com.lannovo.bean;

import java.util.List;

/** The resource server's answer to the categories of a type. */
public class SortResult {
    private int code;
    private List<SortBean> data;

    public int getCode() {
        return code;
    }

    public List<SortBean> getData() {
        return data;
    }
}
