/*
 * Serializable pair of a remark text and an image URI string; QrCodeWorksAdapter shows the remark
 * and loads the URI through Glide.
 */
package com.bravotra.qrcodemoduleteleprom.entity;

import java.io.Serializable;

public class SaveEntity implements Serializable {
    private String remark;
    private String uri;

    public String getRemark() {
        return remark;
    }

    public String getUri() {
        return uri;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }


    public SaveEntity(String remark, String uri) {
        this.remark = remark;
        this.uri = uri;
    }
}
