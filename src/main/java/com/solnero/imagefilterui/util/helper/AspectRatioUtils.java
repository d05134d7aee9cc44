/*
 * Computes an image's width-to-height ratio, using its clip rectangle when one is set and
 * otherwise the full image width and height.
 */
package com.solnero.imagefilterui.util.helper;

import android.graphics.RectF;

import com.vecore.models.PEImageObject;

public class AspectRatioUtils {
    public static float getAspectRatio(PEImageObject imageObj) {
        RectF clipRectF = imageObj.getClipRectF();
        if (clipRectF.isEmpty()) {
            return ((float) imageObj.getWidth()) / imageObj.getHeight();
        }
        return clipRectF.width() / clipRectF.height();
    }
}
