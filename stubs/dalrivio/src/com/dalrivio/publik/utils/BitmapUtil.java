// Stand-in for the closed video-editing SDK (dalrivio): bitmap helpers the app calls.
package com.dalrivio.publik.utils;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** The bitmap scaled to width x height. */
    public static Bitmap zoomImg(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
