/*
 * Final class with no fields whose only declared members override equals and hashCode.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class oOOo0O00 {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
