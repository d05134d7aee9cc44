/*
 * Reports whether the device runs Android 10 (API 29) or later.
 */
package com.garsalix.teleprompter.util;

import android.os.Build;

/**
 * 适配Android10的版本判断
 */
public class VersionUtil {
    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
