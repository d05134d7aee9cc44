/*
 * Stand-in for Google ML Kit (com.google.mlkit:segmentation-selfie), which the registry here does not serve.
 * Faces are found by the framework's android.media.FaceDetector (bounds only: no landmarks, and
 * contours, when asked for, hold no points); no segmentation model runs, so a mask is empty (all
 * background). Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.segmentation.selfie;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;

    private SelfieSegmenterOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;

        public Builder setDetectorMode(int mode) {
            detectorMode = mode;
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(detectorMode);
        }
    }
}
