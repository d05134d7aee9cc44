/*
 * Two static bitmap slots any code can share; both stay null until assigned.
 */
package com.bravotra.videoframeenhanceuimodule.util;

import android.graphics.Bitmap;

/**
 * global bitmaps
 */
public class BitmapHolder {
    public static Bitmap firstBitmap;
    public static Bitmap secondBitmap;
}
