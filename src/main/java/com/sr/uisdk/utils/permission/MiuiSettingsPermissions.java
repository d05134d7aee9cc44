package com.sr.uisdk.utils.permission;

import android.content.Context;

/**
 * The floating-window permission on Xiaomi phones without MIUI's editor: the system overlay page.
 */
public class MiuiSettingsPermissions {

    public static boolean checkPermission(Context context) {
        return Ops.canDrawOverlays(context);
    }

    public static void requestPermission(Context context, int requestCode) {
        Ops.open(context, requestCode);
    }
}
