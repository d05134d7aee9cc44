/*
 * Holds thumbnail size defaults in static fields, which the first getInstance call overwrites with
 * density-scaled pixel values. Double-checked locking on a volatile instance means the constructor
 * runs at most once.
 */
package com.bravotra.watermark.util;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;

public class DisplayConfig {

    public static int thumbWidth = 60;// 默认值
    public static int thumbHeight = 60;// 默认值

    public static int thumbMaxSize = 80;// 默认值
    public static float scale = 1.0f;// 默认值
    private static volatile DisplayConfig instance;

    public static DisplayConfig getInstance(Context cxt) {
        if (instance == null) {
            synchronized (DisplayConfig.class) {
                if (instance == null) {
                    instance = new DisplayConfig(cxt);
                }
            }
        }
        return instance;
    }

    private DisplayConfig(Context cxt) {
        // Replaces the defaults with 40dp for width and height and 70dp for the maximum, each
        // converted to pixels for the given context.
        thumbWidth = CoreUtils.dip2px(cxt, 40);
        thumbHeight = CoreUtils.dip2px(cxt, 40);
        thumbWidth = CoreUtils.dip2px(cxt, 40);
        thumbHeight = CoreUtils.dip2px(cxt, 40);
        thumbMaxSize = CoreUtils.dip2px(cxt, 70);
    }
}
