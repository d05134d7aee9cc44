/*
 * Base record of project metadata (folder, id, creation time, cover, type); ImageProjectInfo
 * writes its package-private fields directly when loading from JSON.
 */
package com.solnero.imagefilterui.bean.project;

import com.solnero.imagefilterui.api.EditRecord;

public class ProjectRecord implements EditRecord {
    String basePath = null;
    /**
     * Stays -1 until setId or fromJson assigns one.
     */
    int id = -1;
    long createTime;
    String cover;
    public String getBasePath() {
        return basePath;
    }

    public long getCreateTime() {
        return createTime;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    int videoType = 0;

    public int getVideoType() {
        return videoType;
    }

    @Override
    public int getFormatVersion() {
        return 1;
    }
}
