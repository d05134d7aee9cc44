/*
 * Precondition checks that throw IllegalStateException when the condition is false.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import javax.annotation.CheckForNull;

public final class o0O0000O {
    public static void OooO00o(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void OooO0O0(boolean z, @CheckForNull Object obj) {
        if (!z) {
            // obj must be a String or null; any other type makes the cast throw
            // ClassCastException.
            throw new IllegalStateException((String) obj);
        }
    }
}
