/*
 * Static helpers that turn byte arrays into Base64 text and back through android.util.Base64.
 */
package com.google.android.gms.common.util;

import android.util.Base64;

import androidx.annotation.NonNull;

public final class Base64Codec
{
    @NonNull
    public static byte[] decodeUrlSafeNoPadding(@NonNull String s) {
        if (s == null) {
            return null;
        }
        // Flag 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so input must use '-' and '_' and may
        // omit '=' padding.
        return Base64.decode(s, 11);
    }

    @NonNull
    public static String encode(@NonNull byte[] input) {
        if (input == null) {
            return null;
        }
        return Base64.encodeToString(input, 0);
    }

    @NonNull
    public static String encodeUrlSafe(@NonNull byte[] input) {
        if (input == null) {
            return null;
        }
        // Flag 10 is URL_SAFE with NO_WRAP; unlike the decoder's flags, '=' padding is kept.
        return Base64.encodeToString(input, 10);
    }
}
