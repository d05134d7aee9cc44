/*
 * Final class overriding hashCode and equals; both bodies execute throw null, so every call raises
 * NullPointerException.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import androidx.annotation.Nullable;

public final class EqualityHolderB {
    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }
}
