/*
 * Static holders for an application Context and SharedPreferences, exposed only through two
 * getters with no setters in this class.
 */
package com.solnero.imagefilterui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    private static Context context;
    private static SharedPreferences preferences;


    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
