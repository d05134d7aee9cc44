package com.bravotra.watermark.model;

import com.vecore.models.MediaObject;

/**
 * A watermark laid over the video: its media, the thumbnail shown while dragging, its time span
 * and its display scale.
 */
public class CollageInfo {
    private MediaObject mediaObject;
    private String thumbPath;
    private final SubInfo subInfo;
    private float disf = 1f;

    public CollageInfo(MediaObject mediaObject, String thumbPath, SubInfo subInfo) {
        this.mediaObject = mediaObject;
        this.thumbPath = thumbPath;
        this.subInfo = subInfo;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public SubInfo getSubInfo() {
        return subInfo;
    }

    public float getDisf() {
        return disf;
    }

    public void setDisf(float disf) {
        this.disf = disf;
    }

    public void setMedia(MediaObject mediaObject, String thumbPath) {
        this.mediaObject = mediaObject;
        this.thumbPath = thumbPath;
    }
}
