/*
 * Declares a public final class that overrides only equals and hashCode from Object.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class oOo000o0 {
    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
