package com.sr.uisdk.utils.permission;

import android.content.Context;
import android.content.Intent;

/**
 * The floating-window permission on MIUI: the overlay app-op, granted on MIUI's app permission
 * editor.
 */
public class MiuiPermissions {

    public static boolean checkPermission(Context context) {
        return Ops.canDrawOverlays(context);
    }

    public static void requestPermission(Context context, int requestCode) {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
        Ops.open(context, requestCode, editor);
    }
}
