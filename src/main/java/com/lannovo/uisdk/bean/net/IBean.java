package com.lannovo.uisdk.bean.net;

import com.lannovo.bean.DataBean;

/** A resource of the server (an overlay...) with its own id (a hash of its file) and, once downloaded, its local path. */
public class IBean {
    private final DataBean bean;
    private String mId;
    private String localPath;

    public IBean(DataBean bean) {
        this.bean = bean;
    }

    public DataBean getBean() {
        return bean;
    }

    public String getMId() {
        return mId;
    }

    public void setMId(String id) {
        mId = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
