/*
 * Static thumbnail and icon sizes with pixel defaults. These are replaced by dp-based pixel
 * values, 40 dp for thumbnails and 70 dp for the icon, when getInstance first builds the
 * singleton. Double-checked locking on a volatile field keeps the constructor to a single run
 * across threads.
 */
package com.bravotra.videoframeenhanceuimodule.util;

import android.content.Context;

import com.vecore.base.lib.utils.CoreUtils;

/**
 * size info
 */
public class SizeConfig {

    public static int thumbWidth = 60;
    public static int thumbHeight = 60;

    public static int iconSize = 80;
    public static float scale = 1.0f;


    // singleton instance
    private static volatile SizeConfig instance;

    /**
     * scale is not touched here and stays 1.0f.
     */
    private SizeConfig(Context context) {
        // initialize configuration
        thumbWidth = CoreUtils.dip2px(context, 40);
        thumbHeight = CoreUtils.dip2px(context, 40);

        int videoWidth = CoreUtils.dip2px(context, 40);
        int videoHeight = CoreUtils.dip2px(context, 40);


        iconSize = CoreUtils.dip2px(context, 70);
    }

    /**
     * Once the instance is set, later calls skip the lock and ignore their context.
     */
    public static SizeConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (SizeConfig.class) {
                if (instance == null) {
                    instance = new SizeConfig(context);
                }
            }
        }
        return instance;
    }
}
