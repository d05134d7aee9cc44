package com.lannovo.uisdk.bean.model;

import com.lannovo.bean.DataBean;

/** A downloadable resource of a list (a font...): the server's entry and, once downloaded, where it is kept. */
public class ItemBean {
    private final DataBean bean;
    private String localPath;

    public ItemBean(DataBean bean) {
        this.bean = bean;
    }

    public DataBean getBean() {
        return bean;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
