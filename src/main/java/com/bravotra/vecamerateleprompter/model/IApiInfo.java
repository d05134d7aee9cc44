package com.bravotra.vecamerateleprompter.model;

/**
 * A downloadable item offered by the server: its URL, cover, name, the local copy once it is
 * downloaded, and the server's update time.
 */
public class IApiInfo {
    private String url;
    private String cover;
    private String name;
    private String localPath;
    private long updatetime;

    public IApiInfo(String url, String cover, String name, String localPath, long updatetime) {
        this.url = url;
        this.cover = cover;
        this.name = name;
        this.localPath = localPath;
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
