/*
 * Immutable value object holding detector options read from an ImageInfoBuilder. Equality and
 * hashing cover all four fields, so two instances built from builders with equal values compare
 * equal.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import androidx.annotation.Nullable;

public final class DetectorOptions2 {
    private final DetectorType modelOptions;
    private final Boolean enableLogging;
    private final DetectorOptions listener;
    private final InferenceConfig inferenceParams;

    /**
     * Reads three values through ImageInfoBuilder's static accessors. The listener field is always
     * set to null here, yet it still takes part in equals and hashCode.
     */
    DetectorOptions2(ImageInfoBuilder builder, EmptyTypeD helper) {
        this.modelOptions = ImageInfoBuilder.getImageInfo(builder);
        this.enableLogging = ImageInfoBuilder.getIsColdCall(builder);
        this.listener = null;
        this.inferenceParams = ImageInfoBuilder.getOptions(builder);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DetectorOptions2)) {
            return false;
        }
        DetectorOptions2 o = (DetectorOptions2) other;
        // Objects.equal treats two nulls as equal, so two instances whose fields are all null
        // compare equal.
        return com.google.android.gms.common.internal.Objects.equal(this.modelOptions, o.modelOptions) &&
                com.google.android.gms.common.internal.Objects.equal(this.enableLogging, o.enableLogging) &&
                com.google.android.gms.common.internal.Objects.equal(this.listener, o.listener) &&
                com.google.android.gms.common.internal.Objects.equal(this.inferenceParams, o.inferenceParams);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal instances always get equal
        // hash codes.
        return com.google.android.gms.common.internal.Objects.hashCode(this.modelOptions, this.enableLogging, this.listener, this.inferenceParams);
    }

    /**
     * The getters carry FieldNumber tags 1, 2 and 4, and the listener field has no getter.
     */
    @Nullable
    @FieldNumber(number = 1)
    public final DetectorType getModelOptions() {
        return this.modelOptions;
    }

    @Nullable
    @FieldNumber(number = 2)
    public final Boolean getEnableLogging() {
        return this.enableLogging;
    }

    @Nullable
    @FieldNumber(number = 4)
    public final InferenceConfig getInferenceParams() {
        return this.inferenceParams;
    }
}
