/*
 * Stand-in for Google ML Kit (com.google.mlkit:face-detection), which the registry here does not serve.
 * Faces are found by the framework's android.media.FaceDetector (bounds only: no landmarks, and
 * contours, when asked for, hold no points); no segmentation model runs, so a mask is empty (all
 * background). Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
