package com.sr.uisdk.utils.permission;

import android.content.Context;

/**
 * The floating-window permission on Vivo phones: the system's overlay app-op, granted on the maker's
 * floating window page.
 */
public class VivoPermissions {

    public static boolean checkPermission(Context context) {
        return Ops.canDrawOverlays(context);
    }

    public static void requestPermission(Context context, int requestCode) {
        Ops.open(context, requestCode, Ops.component("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager", context));
    }
}
