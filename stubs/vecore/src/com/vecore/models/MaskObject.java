// Stand-in for the VECore video SDK (com.vecore, closed, not served): a mask on a media object: a named
// registered shape, or a picture (e.g. a cut-out) given by path, with its key frames.
package com.vecore.models;

import java.util.ArrayList;
import java.util.List;

public class MaskObject extends MaskShape<MaskObject> {
    private String name;
    private int maskId;
    private String mediaPath;
    private final List<KeyFrame> frameList = new ArrayList<>();

    public MaskObject() {
    }

    public MaskObject(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaskId(int maskId) {
        this.maskId = maskId;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public List<KeyFrame> getFrameList() {
        return frameList;
    }

    /** The mask's shape at one time (seconds; -1: the whole media). */
    public static class KeyFrame extends MaskShape<KeyFrame> {
        private float atTime;

        public float getAtTime() {
            return atTime;
        }

        public KeyFrame setAtTime(float atTime) {
            this.atTime = atTime;
            return this;
        }
    }
}
