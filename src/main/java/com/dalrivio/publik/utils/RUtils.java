package com.dalrivio.publik.utils;

import android.text.TextUtils;

public class RUtils {

    /**
     * A content:// or file:// string rather than a plain path.
     */
    public static boolean isUri(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("content://") || path.startsWith("file://"));
    }
}
