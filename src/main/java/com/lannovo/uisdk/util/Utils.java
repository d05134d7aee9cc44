package com.lannovo.uisdk.util;

import com.vecore.base.http.MD5;

public class Utils {
    /** A stable id for a resource: the MD5 of its url. */
    public static String getHash(String text) {
        return MD5.getMD5(text);
    }
}
