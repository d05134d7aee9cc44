package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

/**
 * A final class with no state whose equals and hashCode replace those inherited from Object.
 */
public final class StubEqualityA {

    @Override
    public final boolean equals(@Nullable Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
