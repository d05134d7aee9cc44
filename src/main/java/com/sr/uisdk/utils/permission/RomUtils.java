package com.sr.uisdk.utils.permission;

/**
 * Which permission pages a ROM needs beyond the system's.
 */
public class RomUtils {

    /** Systems with a "pop up in background" permission of their own (MIUI shell, vivo). */
    public static boolean isBackgroundPermissionRom() {
        return RomDetector.isMiuiSettingsRom() || RomDetector.isVivoRom();
    }

    public static boolean isOppoFamilyRom() {
        return RomDetector.isOppoRom();
    }

    /** Whether starting the recorder screen from the floating button needs the background-start check. */
    public static boolean needsBackgroundStartCheck() {
        return isBackgroundPermissionRom() || isOppoFamilyRom();
    }
}
