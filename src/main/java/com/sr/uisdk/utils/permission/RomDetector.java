package com.sr.uisdk.utils.permission;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which phone maker's system the device runs, from the build brand and the makers' system
 * properties.
 */
public class RomDetector {

    static String prop(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return "";
        }
    }

    static boolean brand(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(prop("ro.miui.ui.version.name"));
    }

    /** A Xiaomi device without MIUI's own permission page (MIUI settings shell). */
    public static boolean isMiuiSettingsRom() {
        return brand("Xiaomi", "Redmi") && !isMiuiRom();
    }

    public static boolean isHuaweiRom() {
        return brand("HUAWEI", "HONOR");
    }

    public static boolean isOppoRom() {
        return brand("OPPO", "realme", "OnePlus");
    }

    public static boolean isVivoRom() {
        return brand("vivo", "iQOO");
    }
}
