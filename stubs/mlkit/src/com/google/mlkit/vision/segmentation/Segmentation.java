/*
 * Stand-in for Google ML Kit (com.google.mlkit:segmentation-selfie), which the registry here does not serve.
 * A plain stand-in: no model runs, so detection finds no faces and segmentation gives an empty
 * (all background) mask. Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.segmentation;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public class Segmentation {
    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter(options);
    }
}
