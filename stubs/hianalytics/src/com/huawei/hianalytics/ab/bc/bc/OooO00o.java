// Stand-in for a HiAnalytics SDK base under its obfuscated name (no file holds it): the base of the
// slice's IdCodec, with the two preference reads DeviceIdProvider calls: a string from the SDK's
// named preference file (app.prefs.SharedPrefsUtils' naming), and the same key from the plain file of
// that name (the older layout). Nothing is decrypted: the SDK's own key is not made here.
package com.huawei.hianalytics.ab.bc.bc;

import android.content.Context;

import app.prefs.SharedPrefsUtils;

public abstract class OooO00o {

    public static String OooO00o(Context context, String spName, String key) {
        return SharedPrefsUtils.getString(context, spName, key, "");
    }

    public static String OooO0O0(Context context, String spName, String key) {
        if (context == null || spName == null || spName.isEmpty() || key == null || key.isEmpty()) {
            return "";
        }
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }
}
