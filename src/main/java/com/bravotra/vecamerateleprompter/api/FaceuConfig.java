/*
 * A mutable holder with no logic: each getter returns what its setter last stored, and every field
 * keeps Java's default (0, false or null) until set, except the local list, which starts empty.
 */
package com.bravotra.vecamerateleprompter.api;

import java.util.ArrayList;

/**
 * FaceUnity settings: the default beauty levels, and where the sticker list comes from (the local
 * list, or a server URL whose answer is kept in webInfos).
 */
public class FaceuConfig {
    private float color_level;
    private float blur_level;
    private float cheek_thinning;
    private float eye_enlarging;
    private boolean enableNetFaceu;
    private String url;
    /**
     * Created empty and never replaced, so callers add local stickers to the list that getLists
     * returns; each call returns this same object.
     */
    private ArrayList<FaceInfo> lists = new ArrayList<>();
    /**
     * Null until setWebInfos is called, so readers must test for null before using the server
     * list.
     */
    private ArrayList<FaceInfo> webInfos;

    public float getColor_level() {
        return color_level;
    }

    public void setColor_level(float color_level) {
        this.color_level = color_level;
    }

    public float getBlur_level() {
        return blur_level;
    }

    public void setBlur_level(float blur_level) {
        this.blur_level = blur_level;
    }

    public float getCheek_thinning() {
        return cheek_thinning;
    }

    public void setCheek_thinning(float cheek_thinning) {
        this.cheek_thinning = cheek_thinning;
    }

    public float getEye_enlarging() {
        return eye_enlarging;
    }

    public void setEye_enlarging(float eye_enlarging) {
        this.eye_enlarging = eye_enlarging;
    }

    /**
     * Sets the flag and the URL together; passing false still overwrites the stored URL.
     */
    public void enableNetFaceu(boolean enable, String url) {
        this.enableNetFaceu = enable;
        this.url = url;
    }

    public boolean isEnableNetFaceu() {
        return enableNetFaceu;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<FaceInfo> getLists() {
        return lists;
    }

    public ArrayList<FaceInfo> getWebInfos() {
        return webInfos;
    }

    public void setWebInfos(ArrayList<FaceInfo> webInfos) {
        this.webInfos = webInfos;
    }
}
