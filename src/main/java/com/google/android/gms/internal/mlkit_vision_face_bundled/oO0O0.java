/*
 * Abstract type whose subclasses supply an Android Context and an o0OO00O that may be null.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

import javax.annotation.Nullable;

abstract class oO0O0 {
    abstract Context OooO00o();

    @Nullable
    abstract o0OO00O OooO0O0();
}
