// Stand-in for the VECore video SDK (com.vecore, closed, not served): which vendor ROM the device runs,
// read from the build's manufacturer, brand and display strings.
package com.vecore.base.lib.utils;

import android.os.Build;

import java.util.Locale;

public class OSUtil {
    private static boolean has(String... names) {
        String build = (Build.MANUFACTURER + " " + Build.BRAND + " " + Build.DISPLAY).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (build.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean is360() {
        return has("360", "qiku");
    }

    public static boolean isEmui() {
        return has("huawei", "honor");
    }

    public static boolean isMiui() {
        return has("xiaomi", "redmi");
    }

    public static boolean isSmartisan() {
        return has("smartisan");
    }

    public static boolean isFlyme() {
        return has("meizu", "flyme");
    }

    public static boolean isOppo() {
        return has("oppo");
    }

    public static boolean isVivo() {
        return has("vivo");
    }
}
