// Stand-in for an ML Kit internal value class of mlkit_vision_segmentation_bundled that no file of the tree holds
// (the segmentation event's detector options); written from its encoder DetectorOptionsEncoder2, which reads
// fields 1 (detectorMode), 2 (streamModeSmoothingRatio) and 3 (rawSizeMaskEnabled).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

class InferenceConfig {
    private final Object detectorMode;
    private final Float smoothingRatio;
    private final Boolean rawSizeMask;

    InferenceConfig(Object detectorMode, Float smoothingRatio, Boolean rawSizeMask) {
        this.detectorMode = detectorMode;
        this.smoothingRatio = smoothingRatio;
        this.rawSizeMask = rawSizeMask;
    }

    final Object getDetectorMode() {
        return this.detectorMode;
    }

    final Float getSmoothingRatio() {
        return this.smoothingRatio;
    }

    final Boolean getRawSizeMask() {
        return this.rawSizeMask;
    }
}
