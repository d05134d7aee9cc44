// Stand-in for the Tencent Open SDK's network helper (APNUtil; the closed SDK is not in the build):
// the active network's type name, and whether it is Wi-Fi.
package com.tencent.open.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OooO00o {
    public static String OooO0O0(Context context) {
        NetworkInfo info = active(context);
        return info == null ? null : info.getTypeName();
    }

    public static String OooO0o0(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "0";
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
