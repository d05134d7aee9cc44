/*
 * Immutable holder for nullable face-detector settings that are copied from a ConfigBuilder once,
 * when the object is built. Two objects are equal when their compared settings are equal, with
 * null counted as equal to null through Objects.equal, and hashCode combines the same values in
 * the same order. Getters return the stored values as they are and carry @FieldNumber annotations.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;

public final class DetectorOptions2 {

    @Nullable
    private final FaceOptions classificationMode;

    @Nullable
    private final ModelOptions landmarkMode;

    @Nullable
    private final Integer maxFaces;

    @Nullable
    private final Integer minFaceSize;

    @Nullable
    private final ModelType modelType;

    @Nullable
    private final Boolean trackingEnabled;

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Fast path: a reference to the same object is always equal.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any cast.
        if (!(obj instanceof DetectorOptions2)) {
            return false;
        }
        DetectorOptions2 detectorOptions2 = (DetectorOptions2) obj;
        // The checks run in order and stop at the first mismatch, so a differing modelType skips
        // all later comparisons.
        if (Objects.equal(this.modelType, detectorOptions2.modelType) && Objects.equal(this.trackingEnabled, detectorOptions2.trackingEnabled)) {
            ModelOptions modelOptions = detectorOptions2.landmarkMode;
            if (Objects.equal(null, null) && Objects.equal(this.classificationMode, detectorOptions2.classificationMode) && Objects.equal(this.minFaceSize, detectorOptions2.minFaceSize) && Objects.equal(this.maxFaces, detectorOptions2.maxFaces)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same values and order that equals compares, so two equal instances always
        // produce the same hash.
        return Objects.hashCode(this.modelType, this.trackingEnabled, null, this.classificationMode, this.minFaceSize, this.maxFaces);
    }

    /**
     * All settings are read here, once, through ConfigBuilder's static accessors; no field is
     * assigned anywhere else.
     */
    DetectorOptions2(ConfigBuilder configBuilder, EmptyHolderC emptyHolderC) {
        this.modelType = ConfigBuilder.getPrecision(configBuilder);
        this.trackingEnabled = ConfigBuilder.getEnabled(configBuilder);
        this.landmarkMode = null;
        this.classificationMode = ConfigBuilder.getSampling(configBuilder);
        this.minFaceSize = ConfigBuilder.getMinWidth(configBuilder);
        this.maxFaces = ConfigBuilder.getMinHeight(configBuilder);
    }

    @Nullable
    @FieldNumber(4)
    public final FaceOptions getClassificationMode() {
        return this.classificationMode;
    }

    @Nullable
    @FieldNumber(1)
    public final ModelType getModelType() {
        return this.modelType;
    }

    @Nullable
    @FieldNumber(2)
    public final Boolean getTrackingEnabled() {
        return this.trackingEnabled;
    }

    @Nullable
    @FieldNumber(5)
    public final Integer getMinFaceSize() {
        return this.minFaceSize;
    }

    @Nullable
    @FieldNumber(6)
    public final Integer getMaxFaces() {
        return this.maxFaces;
    }
}
