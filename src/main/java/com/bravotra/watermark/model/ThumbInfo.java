/*
 * Pairs one timeline thumbnail bitmap, which can be swapped later, with a loading flag that
 * callers set and clear themselves; nothing here links the two values.
 */
package com.bravotra.watermark.model;

import android.graphics.Bitmap;

/**
 * A timeline thumbnail and whether it is still being captured.
 */
public class ThumbInfo {
    private Bitmap bmp;
    private boolean isloading;

    public ThumbInfo(Bitmap bmp) {
        this.bmp = bmp;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }

    public boolean isIsloading() {
        return isloading;
    }

    public void setIsloading(boolean isloading) {
        this.isloading = isloading;
    }
}
