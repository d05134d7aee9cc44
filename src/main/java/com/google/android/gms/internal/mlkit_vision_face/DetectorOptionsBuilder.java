/*
 * Gathers the three inputs of DetectorOptions through chained setters; build passes this builder
 * to the DetectorOptions constructor, which reads each field through the static getters. Unset
 * fields arrive there as null.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class DetectorOptionsBuilder {
    private DetectorOptions2 detector;
    private FaceFrameStatistics detectorMode;

    private Integer maxFaces;

    /**
     * A null num throws on unboxing; a negative one keeps only its low 31 bits, so
     * Integer.MIN_VALUE becomes 0.
     */
    public final DetectorOptionsBuilder setMaxFaces(Integer num) {
        // clears the sign bit
        this.maxFaces = num.intValue() & 0x7fffffff;
        return this;
    }

    static DetectorOptions2 getDetector(DetectorOptionsBuilder detectorOptionsBuilder) {
        return detectorOptionsBuilder.detector;
    }

    static FaceFrameStatistics getDetectorMode(DetectorOptionsBuilder detectorOptionsBuilder) {
        return detectorOptionsBuilder.detectorMode;
    }

    static Integer getMaxFaces(DetectorOptionsBuilder detectorOptionsBuilder) {
        return detectorOptionsBuilder.maxFaces;
    }

    public final DetectorOptionsBuilder setDetectorMode(FaceFrameStatistics faceFrameStatistics) {
        this.detectorMode = faceFrameStatistics;
        return this;
    }

    public final DetectorOptionsBuilder setDetector(DetectorOptions2 detectorOptions2) {
        this.detector = detectorOptions2;
        return this;
    }

    /**
     * Each call builds a new object from the current fields, so later setter calls leave earlier
     * results unchanged.
     */
    public final DetectorOptions build() {
        return new DetectorOptions(this, null);
    }
}
