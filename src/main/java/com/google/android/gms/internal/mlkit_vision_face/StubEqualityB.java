package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

/**
 * Overrides equals and hashCode from Object on a final class that holds no fields.
 */
public final class StubEqualityB {

    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
