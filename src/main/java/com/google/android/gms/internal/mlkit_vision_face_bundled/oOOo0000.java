/*
 * Final class overriding equals and hashCode, where both bodies end in throw null.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oOOo0000 {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
