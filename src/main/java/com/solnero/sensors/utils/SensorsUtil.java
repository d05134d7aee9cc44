package com.solnero.sensors.utils;

import android.content.Context;
import android.provider.Settings;

public class SensorsUtil {
    /** The device's ANDROID_ID, or "" where it can't be read. */
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
