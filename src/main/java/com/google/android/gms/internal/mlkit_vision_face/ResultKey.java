/*
 * Holds no fields and declares its own overrides of equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class ResultKey {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
