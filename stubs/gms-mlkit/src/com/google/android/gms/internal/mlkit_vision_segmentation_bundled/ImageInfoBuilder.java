// Stand-in for the ML Kit internal builder of mlkit_vision_segmentation_bundled (DetectorOptions2.java), which no file of the tree holds; written from
// its users, which read the builder's values once through these static accessors.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

final class ImageInfoBuilder {
    private DetectorType getImageInfo;
    private Boolean getIsColdCall;
    private InferenceConfig getOptions;

    static DetectorType getImageInfo(ImageInfoBuilder builder) {
        return builder.getImageInfo;
    }

    static Boolean getIsColdCall(ImageInfoBuilder builder) {
        return builder.getIsColdCall;
    }

    static InferenceConfig getOptions(ImageInfoBuilder builder) {
        return builder.getOptions;
    }
}
