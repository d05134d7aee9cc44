/*
 * Holds static preview width and height, defaulting to 160×90. The first getInstance call
 * overwrites both with 40 dp converted to pixels. Later calls return the same instance and ignore
 * their context.
 */
package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;

/**
 * practical size info
 */
public class PreviewSize {

    public static int previewWidth = 160;
    public static int previewHeight = 90;
    public static float scale = 1.0f;

    // singleton instance
    private static PreviewSize instance;

    /**
     * The constructor writes only the static fields; the instance itself holds no state.
     */
    private PreviewSize(Context context) {
        // configure display values
        previewHeight = CoreUtils.dip2px(context, 40);
        previewWidth = CoreUtils.dip2px(context, 40);
    }

    public static PreviewSize getInstance(Context context)
    {
        if (instance == null) {
            instance = new PreviewSize(context);
        }
        return instance;
    }
}
