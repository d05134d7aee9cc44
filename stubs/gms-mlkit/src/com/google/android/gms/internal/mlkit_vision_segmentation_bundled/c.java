// Stand-in for an ML Kit internal value class of mlkit_vision_segmentation_bundled that no file of the tree holds
// (oOO0O0O0's field 45, the segmentation log event); written from its encoder ooOOOOoo: field 1 the inference
// stats oOO000o, field 2 the image info (DetectorOptions, ImageInfoEncoder), field 3 the detector options
// (InferenceConfig, DetectorOptionsEncoder2).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

class c {
    private final oOO000o inferenceCommonLogEvent;
    private final DetectorOptions imageInfo;
    private final InferenceConfig detectorOptions;

    c(oOO000o inferenceCommonLogEvent, DetectorOptions imageInfo, InferenceConfig detectorOptions) {
        this.inferenceCommonLogEvent = inferenceCommonLogEvent;
        this.imageInfo = imageInfo;
        this.detectorOptions = detectorOptions;
    }

    final oOO000o OooO0O0() {
        return this.inferenceCommonLogEvent;
    }

    final DetectorOptions OooO00o() {
        return this.imageInfo;
    }

    final InferenceConfig OooO0OO() {
        return this.detectorOptions;
    }
}
