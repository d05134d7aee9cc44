/*
 * Final class with no fields that overrides hashCode and equals.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class ValueHolderA {

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }
}
