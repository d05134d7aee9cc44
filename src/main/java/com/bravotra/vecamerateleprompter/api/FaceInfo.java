package com.bravotra.vecamerateleprompter.api;

import java.io.File;

/**
 * A FaceUnity sticker: the bundle's local path, its name, its icon (a URL, or a drawable id as a
 * string) and its download URL.
 */
public class FaceInfo {
    private String path;
    private String name;
    private String icon;
    private String url;

    public FaceInfo(String path, String icon, String name) {
        this(path, name, icon, "");
    }

    public FaceInfo(String path, String name, String icon, String url) {
        this.path = path;
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True once the bundle has been downloaded to its path.
     */
    public boolean isExists() {
        return path != null && new File(path).exists();
    }
}
