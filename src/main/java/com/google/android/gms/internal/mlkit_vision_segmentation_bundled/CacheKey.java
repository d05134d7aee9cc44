/*
 * Public final value-style class that replaces Object's equals and hashCode with its own
 * overrides.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class CacheKey {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
