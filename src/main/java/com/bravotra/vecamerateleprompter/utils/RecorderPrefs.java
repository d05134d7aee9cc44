/*
 * Static access to the recorder's stored settings in a private SharedPreferences file. init must
 * run before any other method, because they all use the preferences object it sets. Getters apply
 * defaults and lower bounds. getRecorderResolution turns the stored size level and an aspect code
 * into an output width and height, using the screen's own ratio for full screen.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.bravotra.vecamerateleprompter.model.AppConfigInfo;
import com.vecore.BaseVirtual;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ParcelableUtils;

public class RecorderPrefs {

    private static SharedPreferences prefs;
    private static AppConfigInfo appConfig;

    public static void setBeautyEnabled(boolean enabled) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("camera_enable_beauty", enabled);
        // commit writes synchronously, whereas saveRecorderSettings uses the asynchronous apply.
        editor.commit();
    }

    public static boolean isBeautyEnabled() {
        return prefs.getBoolean("camera_enable_beauty", true);
    }

    public static int getMicFactor() {
        // Defaults to 100 and is raised to 0 if negative.
        return Math.max(0, prefs.getInt("recorder_mic_factor", 100));
    }

    public static int getRecorderBitrate() {
        // Defaults to 1800 and is never returned below 400.
        return Math.max(400, prefs.getInt("recorder_bitrate", 1800));
    }

    public static int getRecorderSize() {
        // The default of 2 takes the 720p branch of getRecorderResolution.
        return prefs.getInt("RECORDER_SIZE", 2);
    }

    /**
     * sizeType: 0 = 360p, 1 = 480p, 3 = 1080p, otherwise 720p;
     * aspect: 1 = 1:1, 2 = 3:4, 3 = 4:3, 5 = 16:9, 0 = full screen, otherwise 9:16
     */
    public static BaseVirtual.Size getRecorderResolution(final int aspect) {
        final int sizeType = getRecorderSize();
        final BaseVirtual.Size size = new BaseVirtual.Size(0, 0);
        final DisplayMetrics metrics = CoreUtils.getMetrics();
        // Adding 0.0f forces float division. For example, on a 1080x2340 screen the ratio is about
        // 0.4615, so full screen at 720p gives 720x1560.
        final float ratio = metrics.widthPixels / (metrics.heightPixels + 0.0f);
        if (sizeType == 0) {
            if (aspect == 1) {
                size.set(360, 360);
            } else if (aspect == 2) {
                size.set(360, 480);
            } else if (aspect == 3) {
                size.set(480, 360);
            } else if (aspect == 5) {
                size.set(640, 360);
            } else if (aspect == 0) {
                size.set(360, (int) (360 / ratio));
            } else {
                size.set(360, 640);
            }
        } else if (sizeType == 1) {
            if (aspect == 1) {
                size.set(480, 480);
            } else if (aspect == 2) {
                size.set(480, 640);
            } else if (aspect == 3) {
                size.set(640, 480);
            } else if (aspect == 5) {
                size.set(853, 480);
            } else if (aspect == 0) {
                size.set(480, (int) (480 / ratio));
            } else {
                size.set(480, 854);
            }
        } else if (sizeType == 3) {
            if (aspect == 1) {
                size.set(1080, 1080);
            } else if (aspect == 2) {
                size.set(1080, 1440);
            } else if (aspect == 3) {
                size.set(1440, 1080);
            } else if (aspect == 5) {
                size.set(1920, 1080);
            } else if (aspect == 0) {
                size.set(1080, (int) (1080 / ratio));
            } else {
                size.set(1080, 1920);
            }
        } else {
            if (aspect == 1) {
                size.set(720, 720);
            } else if (aspect == 2) {
                size.set(720, 960);
            } else if (aspect == 3) {
                size.set(960, 720);
            } else if (aspect == 5) {
                size.set(1280, 720);
            } else if (aspect == 0) {
                size.set(720, (int) (720 / ratio));
            } else {
                size.set(720, 1280);
            }
        }
        return size;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ve_pro_data", Context.MODE_PRIVATE);
        String json = prefs.getString("app_config2", "");
         // If nothing is stored, or the text cannot be parsed into a config, a default config is
         // used.
         appConfig = ParcelableUtils.toParcelObj(json, AppConfigInfo.CREATOR);

        if (appConfig == null) {
            appConfig = new AppConfigInfo();
        }

    }

    public static void saveRecorderSettings(int bitrate, int size, int micFactor) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("recorder_bitrate", bitrate);
        editor.putInt("RECORDER_SIZE", size);
        editor.putInt("recorder_mic_factor", micFactor);
        // apply saves asynchronously, so the values are readable from prefs at once but may reach
        // disk later.
        editor.apply();
    }

}
