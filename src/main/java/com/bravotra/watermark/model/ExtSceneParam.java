package com.bravotra.watermark.model;

/**
 * Extra settings a scene carries as its tag: the blur of its background, -1 for none.
 */
public class ExtSceneParam {
    private float bgBlur = -1;

    public float getBgBlur() {
        return bgBlur;
    }

    public void setBgBlur(float bgBlur) {
        this.bgBlur = bgBlur;
    }
}
