/*
 * Final class whose equals and hashCode overrides both end in throw null instead of returning.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import androidx.annotation.Nullable;

public final class oOo0oooO {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
