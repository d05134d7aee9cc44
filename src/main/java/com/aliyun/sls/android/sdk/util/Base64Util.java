/*
 * Encodes bytes as Base64 text with Android's DEFAULT flags, which break long output into lines
 * and end with a newline.
 */
package com.aliyun.sls.android.sdk.util;

public class Base64Util {
    public static String encode(byte[] input) {
        return new String(android.util.Base64.encode(input, android.util.Base64.DEFAULT));
    }
}
