package com.lannovo.uisdk.analyzer.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Mask checks of the cut-out.
 */
public class Util {

    /** Whether any pixel of the mask is not fully transparent. */
    public static boolean hasAlpha(Bitmap mask) {
        int width = mask.getWidth();
        int[] row = new int[width];
        for (int y = 0; y < mask.getHeight(); y++) {
            mask.getPixels(row, 0, width, 0, y, width, 1);
            for (int pixel : row) {
                if (Color.alpha(pixel) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
