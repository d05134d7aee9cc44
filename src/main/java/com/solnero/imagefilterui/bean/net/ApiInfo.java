/*
 * Holds a downloadable resource's name, file, cover and update time, plus a local path. The local
 * path is the only field that can change after construction, through setLocalPath. Subclasses add
 * their own identifiers.
 */
package com.solnero.imagefilterui.bean.net;

public class ApiInfo {
    private String name;
    private String file;
    private String cover;
    private long updatetime;
    private String localPath;

    /**
     * The parameter order differs from the field order, because localPath comes before updatetime.
     * Callers that pass positional arguments must follow this signature.
     */
    public ApiInfo(String name, String file, String cover, String localPath, long updatetime) {
        this.name = name;
        this.file = file;
        this.cover = cover;
        this.localPath = localPath;
        this.updatetime = updatetime;
    }

    public String getCover() {
        return cover;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return "IApiInfo{" +
                "name='" + name + '\'' +
                ", file='" + file + '\'' +
                ", cover='" + cover + '\'' +
                ", updatetime=" + updatetime +
                ", localPath='" + localPath + '\'' +
                '}';
    }

    public void placeholder(int surplusNum) {

    }
}
