/*
 * Holds three values copied from a DetectorOptionsBuilder when constructed; the references are
 * final and have no setters.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import androidx.annotation.Nullable;

public final class DetectorOptions {
    private final DetectorOptions2 detector;
    private final Integer detectorMode;
    private final FaceFrameStatistics maxFaces;

    DetectorOptions(DetectorOptionsBuilder detectorOptionsBuilder, EmptyHolderB emptyHolderB) {
        this.detector = DetectorOptionsBuilder.getDetector(detectorOptionsBuilder);
        this.detectorMode = DetectorOptionsBuilder.getMaxFaces(detectorOptionsBuilder);
        this.maxFaces = DetectorOptionsBuilder.getDetectorMode(detectorOptionsBuilder);
    }

    /**
     * Getters return null for any value the builder never set; FieldOrder positions run
     * getDetector 1, getMaxFaces 2, getDetectorMode 3.
     */
    @Nullable
    @FieldOrder(order = 1)
    public final DetectorOptions2 getDetector() {
        return detector;
    }

    @Nullable
    @FieldOrder(order = 3)
    public final FaceFrameStatistics getDetectorMode() {
        return maxFaces;
    }

    @Nullable
    @FieldOrder(order = 2)
    public final Integer getMaxFaces() {
        return detectorMode;
    }
}
