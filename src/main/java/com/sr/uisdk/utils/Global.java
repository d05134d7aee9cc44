/*
 * Builds WindowManager parameters for windows drawn over other apps: setDefaultParam fills the
 * given parameters in place, and createWindowParams applies it to a fresh object.
 */
package com.sr.uisdk.utils;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Window parameters of the recorder's floating windows (drawn over other apps).
 */
public class Global {

    /** The floating button's parameters, shared by the float window controller. */
    public static final WindowManager.LayoutParams WIN_LAYOUT_PARAMS = new WindowManager.LayoutParams();

    public static WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        setDefaultParam(params);
        return params;
    }

    public static void setDefaultParam(WindowManager.LayoutParams params) {
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
        // take TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // The window takes no key focus and may extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With this gravity, x and y are offsets from the top-left corner.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = 0;
    }
}
