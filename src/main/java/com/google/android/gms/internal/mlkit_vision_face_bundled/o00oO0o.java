/*
 * A static helper that cannot be instantiated and offers one string check.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.logging.Logger;

import javax.annotation.CheckForNull;

final class o00oO0o {
    private o00oO0o() {
    }

    /**
     * Returns true for a null string and for a string of length zero. A string made only of spaces
     * returns false.
     */
    static boolean OooO00o(@CheckForNull String str) {
        return str == null || str.isEmpty();
    }

    static {
        Logger.getLogger(o00oO0o.class.getName());
    }
}
