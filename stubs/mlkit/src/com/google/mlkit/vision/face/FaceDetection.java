/*
 * Stand-in for Google ML Kit (com.google.mlkit:face-detection), which the registry here does not serve.
 * A plain stand-in: no model runs, so detection finds no faces and segmentation gives an empty
 * (all background) mask. Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
