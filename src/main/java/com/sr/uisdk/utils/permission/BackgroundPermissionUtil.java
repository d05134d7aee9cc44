package com.sr.uisdk.utils.permission;

import android.content.Context;
import android.content.Intent;

/**
 * The "pop up windows while running in the background" permission (app-op 10021 on MIUI-based and
 * vivo systems).
 */
public class BackgroundPermissionUtil {
    private static final int OP_BACKGROUND_START = 10021;

    /** 0 allowed, any other value refused; -1 when the system has no such op. */
    public static int getPermissionStatus(Context context) {
        return Ops.mode(context, OP_BACKGROUND_START);
    }

    public static boolean canBackgroundStart(Context context) {
        int status = getPermissionStatus(context);
        return status == 0 || status == -1;
    }

    /** The maker's permission editor for this app. */
    public static void requestPermission(Context context, int requestCode) {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
        Ops.open(context, requestCode, editor, Ops.component("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity", context));
    }

    /** Older systems: the app details page only. */
    public static void requestPermissionLegacy(Context context, int requestCode) {
        Ops.open(context, requestCode);
    }
}
