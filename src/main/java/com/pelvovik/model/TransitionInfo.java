package com.pelvovik.model;

import android.content.Context;

import com.vecore.base.lib.utils.FileUtils;

/**
 * A transition of the resource server: its id, name, cover, download file and, once downloaded,
 * where it is kept and what it holds (a GLSL shader, a JSON animation or a JPEG mask).
 */
public class TransitionInfo implements IApiInfo {
    public static final int TYPE_UNKNOWN = 0, TYPE_GLSL = 1, TYPE_JSON = 2, TYPE_JPG = 3;

    private final String resourceId;
    private final String name;
    private final String cover;
    private final String file;
    private boolean builtIn;
    private String localPath;
    private int type = TYPE_UNKNOWN;

    public TransitionInfo(String resourceId, String name, String cover, String file) {
        this.resourceId = resourceId;
        this.name = name;
        this.cover = cover;
        this.file = file;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCover() {
        return cover;
    }

    public String getFile() {
        return file;
    }

    /** The address the transition is known by: its download file. */
    public String getUrl() {
        return file;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isExistFile(Context context) {
        return localPath != null && FileUtils.isExist(localPath);
    }

    public int getType() {
        return type;
    }

    public void setGlsl() {
        type = TYPE_GLSL;
    }

    public void setJson() {
        type = TYPE_JSON;
    }

    public void setJpg() {
        type = TYPE_JPG;
    }
}
