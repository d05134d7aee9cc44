/*
 * A stateless final class that overrides both equals and hashCode of Object, so the inherited
 * identity-based versions do not apply.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class EqualityWrapper {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
