/*
 * Implements o0OO00O with a constructor that accepts a Context and keeps nothing.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public final class oOo00OO0 implements o0OO00O {

    public oOo00OO0(Context context) {
    }
}
