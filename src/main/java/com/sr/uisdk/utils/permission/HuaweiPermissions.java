package com.sr.uisdk.utils.permission;

import android.content.Context;

/**
 * The floating-window permission on Huawei phones: the system's overlay app-op, granted on the maker's
 * floating window page.
 */
public class HuaweiPermissions {

    public static boolean checkPermission(Context context) {
        return Ops.canDrawOverlays(context);
    }

    public static void requestPermission(Context context, int requestCode) {
        Ops.open(context, requestCode, Ops.component("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity", context));
    }
}
