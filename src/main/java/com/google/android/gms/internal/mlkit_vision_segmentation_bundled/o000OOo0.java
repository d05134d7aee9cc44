/*
 * Declares a final class whose only members override equals and hashCode inherited from Object.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class o000OOo0 {
    @Override
    public final boolean equals(final @Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
