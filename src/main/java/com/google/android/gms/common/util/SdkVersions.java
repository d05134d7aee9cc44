package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Utilities for fetching platform version.
 */
public final class SdkVersions {

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#R} or later.
     */
    public static boolean OooO() { return Build.VERSION.SDK_INT >= 30; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#ICE_CREAM_SANDWICH_MR1} or later.
     */
    public static boolean OooO00o() { return Build.VERSION.SDK_INT >= 15; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#JELLY_BEAN} or later.
     */
    public static boolean OooO0O0() { return Build.VERSION.SDK_INT >= 16; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#JELLY_BEAN_MR2} or later.
     */
    public static boolean OooO0OO() { return Build.VERSION.SDK_INT >= 18; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#KITKAT_WATCH} or later.
     */
    public static boolean OooO0Oo() { return Build.VERSION.SDK_INT >= 20; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#N} or later.
     */
    public static boolean OooO0o() { return Build.VERSION.SDK_INT >= 24; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#LOLLIPOP} or later.
     */
    public static boolean OooO0o0() { return Build.VERSION.SDK_INT >= 21; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#O} or later.
     */
    public static boolean OooO0oO() { return Build.VERSION.SDK_INT >= 26; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#Q} or later.
     */
    public static boolean OooO0oo() { return Build.VERSION.SDK_INT >= 29; }
}
