package com.pelvovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The editing modules' preference store. init must run before any use (MyApplication.onCreate).
 */
public class SpVEMulti {

    private static SharedPreferences prefs;

    public static void init(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
