package com.sr.uisdk.utils.permission;

import android.content.Context;
import android.content.Intent;

/**
 * The floating-window and background-start permissions on OPPO / ColorOS phones.
 */
public class OppoPermissions {
    private static final String SAFE_CENTER = "com.coloros.safecenter";
    private static final String FLOAT_WINDOW_PAGE = "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity";
    /** ColorOS app-op of starting activities from the background. */
    private static final int OP_BACKGROUND_START = 10021;

    public static boolean checkPermission(Context context) {
        return Ops.canDrawOverlays(context);
    }

    public static void requestPermission(Context context, int requestCode) {
        Ops.open(context, requestCode, Ops.component(SAFE_CENTER, FLOAT_WINDOW_PAGE, context));
    }

    /** Whether the maker's floating window page exists on this phone. */
    public static boolean hasPermissionPage(Context context) {
        Intent intent = Ops.component(SAFE_CENTER, FLOAT_WINDOW_PAGE, context);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Allowed unless the background-start op is known and refused. */
    public static boolean hasBackgroundStartPermission(Context context) {
        int mode = Ops.mode(context, OP_BACKGROUND_START);
        return mode == -1 || mode == 0;
    }
}
