/*
 * A public final class that overrides only equals and hashCode, with no fields, constructors or
 * other methods of its own.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class EqualityHolder {
    @Override
    public final boolean equals(@Nullable java.lang.Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
