/*
 * String helpers: one turns null into an empty string, the other tests for null or empty.
 */
package com.google.android.gms.internal.mlkit_common;

import java.util.logging.Logger;

import javax.annotation.CheckForNull;

final class OooO0O0 {
    static {
        Logger.getLogger(OooO0O0.class.getName());
    }

    private OooO0O0() {
    }

    /**
     * Returns the argument itself whenever it is non-null.
     */
    static String OooO00o(@CheckForNull String str) {
        return str == null ? "" : str;
    }

    static boolean OooO0O0(@CheckForNull String str) {
        return str == null || str.isEmpty();
    }
}
