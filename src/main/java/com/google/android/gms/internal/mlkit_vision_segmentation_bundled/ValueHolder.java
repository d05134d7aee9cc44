/*
 * Field-less class; ModelEncoderConfig registers ValueHolderEncoder as the encoder for its
 * instances.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class ValueHolder {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
