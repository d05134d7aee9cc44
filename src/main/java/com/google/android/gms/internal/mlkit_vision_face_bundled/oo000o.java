/*
 * Null-safe equality check. The same reference, including two nulls, gives true, while (null, "x")
 * and ("x", null) both give false.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import javax.annotation.CheckForNull;

public final class oo000o extends o00Ooo {

    public static boolean OooO00o(@CheckForNull Object a, @CheckForNull Object b) {
        if (a != b) {
            return a != null && a.equals(b);
        } else {
            return true;
        }
    }
}
