package com.bravotra.qrcodemoduleteleprom.entity;

import java.io.Serializable;

/**
 * The text box of a QR style (template.json): its corners in style pixels, default text, size in
 * dp and colour string.
 */
public class TextInfo implements Serializable {
    private float x;
    private float y;
    private float x2;
    private float y2;
    private String defaultText;
    private float textSize;
    private String defaultColor;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getDefaultColor() {
        return defaultColor;
    }
}
