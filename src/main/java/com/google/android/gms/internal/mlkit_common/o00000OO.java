/*
 * Final class whose only members override equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_common;

import androidx.annotation.Nullable;

public final class o00000OO {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
