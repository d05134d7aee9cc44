/*
 * Public final class with no fields that overrides equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class oO0 {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
