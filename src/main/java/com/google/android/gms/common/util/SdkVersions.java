package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Utilities for fetching platform version.
 */
public final class SdkVersions {

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#R} or later.
     */
    public static boolean isAtLeastR() { return Build.VERSION.SDK_INT >= 30; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#ICE_CREAM_SANDWICH_MR1} or later.
     */
    public static boolean isAtLeastIceCreamSandwichMr1() { return Build.VERSION.SDK_INT >= 15; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#JELLY_BEAN} or later.
     */
    public static boolean isAtLeastJellyBean() { return Build.VERSION.SDK_INT >= 16; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#JELLY_BEAN_MR2} or later.
     */
    public static boolean isAtLeastJellyBeanMr2() { return Build.VERSION.SDK_INT >= 18; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#KITKAT_WATCH} or later.
     */
    public static boolean isAtLeastKitKatWatch() { return Build.VERSION.SDK_INT >= 20; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#N} or later.
     */
    public static boolean isAtLeastN() { return Build.VERSION.SDK_INT >= 24; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#LOLLIPOP} or later.
     */
    public static boolean isAtLeastLollipop() { return Build.VERSION.SDK_INT >= 21; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#O} or later.
     */
    public static boolean isAtLeastO() { return Build.VERSION.SDK_INT >= 26; }

    /**
     * Checks if Android Sdk Version is {@link android.os.Build.VERSION_CODES#Q} or later.
     */
    public static boolean isAtLeastQ() { return Build.VERSION.SDK_INT >= 29; }
}
