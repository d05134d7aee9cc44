package com.pelvovik.model;

import android.content.Context;

import com.vecore.base.lib.utils.FileUtils;

/**
 * An effect of the resource server: its id, name, cover, type and download file; once downloaded,
 * the folder it was unpacked to, the id the editing core registered it under and, for a freeze
 * frame (定格), the picture of the frozen frame.
 */
public class EffectFilterInfo implements IApiInfo {
    private final String resourceId;
    private final String name;
    private final String cover;
    private final String type;
    private final String file;
    private String localPath;
    private int coreFilterId;
    private String freezePath;

    public EffectFilterInfo(String resourceId, String name, String cover, String type, String file) {
        this.resourceId = resourceId;
        this.name = name;
        this.cover = cover;
        this.type = type;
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

    public String getType() {
        return type;
    }

    public String getFile() {
        return file;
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

    public int getCoreFilterId() {
        return coreFilterId;
    }

    public void setCoreFilterId(int coreFilterId) {
        this.coreFilterId = coreFilterId;
    }

    public String getFreezePath() {
        return freezePath;
    }

    public void setFreeZePath(String freezePath) {
        this.freezePath = freezePath;
    }
}
