// Stand-in for the ML Kit internal value class of mlkit_vision_face that FaceDetectorOptionsBuilder.java builds (no file of the tree holds
// it), written from its builder: it keeps the builder's values, read once through the builder's static accessors.
package com.google.android.gms.internal.mlkit_vision_face;

public final class FaceOptions {
    private final LandmarkMode getLandmarkMode;
    private final ContourMode getContourMode;
    private final ClassificationMode getClassificationMode;
    private final PerformanceMode getPerformanceMode;
    private final Boolean getTrackingEnabled;
    private final Float getMinFaceSize;

    // The second parameter is unused; it only marks this constructor.
    FaceOptions(FaceDetectorOptionsBuilder builder, Object accessMarker) {
        this.getLandmarkMode = FaceDetectorOptionsBuilder.getLandmarkMode(builder);
        this.getContourMode = FaceDetectorOptionsBuilder.getContourMode(builder);
        this.getClassificationMode = FaceDetectorOptionsBuilder.getClassificationMode(builder);
        this.getPerformanceMode = FaceDetectorOptionsBuilder.getPerformanceMode(builder);
        this.getTrackingEnabled = FaceDetectorOptionsBuilder.getTrackingEnabled(builder);
        this.getMinFaceSize = FaceDetectorOptionsBuilder.getMinFaceSize(builder);
    }
}
