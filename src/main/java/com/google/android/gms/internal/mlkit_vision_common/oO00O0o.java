/*
 * Final class with no fields and no declared constructor that overrides only equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

public final class oO00O0o {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
