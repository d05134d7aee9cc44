// Stand-in for an ML Kit internal value class of mlkit_vision_segmentation_bundled that no file of the tree holds
// (the segmentation event's image info); written from its encoder ImageInfoEncoder, which reads fields 1
// (imageFormat) and 2 (originalImageSize).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

class DetectorOptions {
    private final Object imageFormat;
    private final Integer originalImageSize;

    DetectorOptions(Object imageFormat, Integer originalImageSize) {
        this.imageFormat = imageFormat;
        this.originalImageSize = originalImageSize;
    }

    final Object getImageFormat() {
        return this.imageFormat;
    }

    final Integer getOriginalImageSize() {
        return this.originalImageSize;
    }
}
