/*
 * Final class whose equals and hashCode overrides each throw NullPointerException through throw
 * null.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oOO0O0O {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
