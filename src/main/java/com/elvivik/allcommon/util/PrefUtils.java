/*
 * Static wrappers over one SharedPreferences file chosen by init and shared by the whole process.
 * Reads take a caller default (null for strings). Each put2 method writes through apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.elvivik.allcommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class PrefUtils {

    private static SharedPreferences prefs;

    static {
        new Gson();
    }

    /**
     * PermissionUtils2 reads its per-permission flags here with a default of true.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }


    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Must run before any getter or setter. Until then prefs is null and every call throws
     * NullPointerException.
     */
    public static void init(@NotNull Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putInt2(String key, int v) {
        prefs.edit().putInt(key, v).apply();
    }

    public static void putBoolean2(String key, boolean v) {
        prefs.edit().putBoolean(key, v).apply();
    }

    public static void putString2(String key, String v) {
        prefs.edit().putString(key, v).apply();
    }

}
