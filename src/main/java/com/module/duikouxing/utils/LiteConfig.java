/*
 * Keeps two one-time flags in a private SharedPreferences file: each getter reports true until its
 * matching setup method has stored false, and nothing here sets a flag back to true.
 */
package com.module.duikouxing.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LiteConfig {
    /**
     * All four methods open this same file by name, so both flags share one store; changing the
     * name would make both flags read as true again.
     */
    private static final String SP_NAME = "veuisdksp";
    private static final String KEY_INTERCEPT_ISFIRST = "isfirst";
    private static final String KEY_OSD_ISFIRST = "OSDisfirst";

    /**
     * Returns the default true while the key has never been written.
     */
    public static boolean getInterceptIsfirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_INTERCEPT_ISFIRST, true);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a later
     * getter call in the same process already sees false.
     */
    public static void setupInterceptFirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_INTERCEPT_ISFIRST, false);
        editor.apply();
    }

    public static boolean getOSDIsfirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_OSD_ISFIRST, true);
    }

    public static void setupOSDFirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_OSD_ISFIRST, false).apply();
    }
}
