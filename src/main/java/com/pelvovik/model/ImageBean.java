package com.pelvovik.model;

/**
 * A picture of a list (a background, a book style): its cover (a drawable id, else a path or url),
 * its download file and, once downloaded, where it is kept.
 */
public class ImageBean {
    private final int coverId;
    private final String coverPath;
    private final String fileUrl;
    private String localPath;

    public ImageBean(int coverId, String coverPath, String fileUrl, String localPath) {
        this.coverId = coverId;
        this.coverPath = coverPath;
        this.fileUrl = fileUrl;
        this.localPath = localPath;
    }

    public int getCoverId() {
        return coverId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
