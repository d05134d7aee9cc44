// Stand-in for the editing SDK's permission settings store (com.dalrivio.addwork).
package com.dalrivio.addwork;

import android.content.Context;
import android.content.SharedPreferences;

public class SDKPermission {
    private static SharedPreferences preferences;

    /** Opens the named settings file the SDK keeps its permission answers in. */
    public static void init(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
