package com.lannovo.uisdk.bean.model.flower;

/** A flower (text art) resource: its file url, cover and, once downloaded, its folder. */
public class Flower {
    private final String url;
    private final String cover;
    private String localPath;

    public Flower(String url, String cover) {
        this.url = url;
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
