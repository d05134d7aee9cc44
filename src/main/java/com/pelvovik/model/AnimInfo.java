/*
 * Holds one subtitle animation. Name, cover, type and download file are fixed at construction. The
 * category and resource ids, the local path and the downloaded flag are filled in later, as the
 * resource is located and fetched.
 */
package com.pelvovik.model;

/**
 * A subtitle animation of the resource server: its name, cover, kind, download file and where it is
 * kept once downloaded.
 */
public class AnimInfo {
    private final String name;
    private final String cover;
    private final int type;
    private final String internetFile;
    private String categoryId;
    private String resourceId;
    private String localFilePath;
    private boolean downloaded;

    public AnimInfo(String name, String cover, int type, String internetFile) {
        this.name = name;
        this.cover = cover;
        this.type = type;
        this.internetFile = internetFile;
    }

    /**
     * Set apart from the constructor; until called, both ids are null.
     */
    public void setNetworkId(String categoryId, String resourceId) {
        this.categoryId = categoryId;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getInternetFile() {
        return internetFile;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * Set independently of the downloaded flag; nothing here keeps the two in step.
     */
    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
