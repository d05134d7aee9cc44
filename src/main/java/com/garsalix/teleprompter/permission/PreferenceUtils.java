/*
 * Static access to one SharedPreferences file for the whole process. init must run before any
 * other method, since each method uses the field it sets. Writes go through apply, so they show in
 * memory at once and reach the disk later.
 */
package com.garsalix.teleprompter.permission;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file (named by init) for the permission records and the stored channel.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences;

    public static void init(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Returns null when the key was never stored.
        return preferences.getString(key, null);
    }

    public static void putString3(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean3(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }
}
