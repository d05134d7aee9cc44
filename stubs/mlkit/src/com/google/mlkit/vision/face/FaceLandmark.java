/*
 * Stand-in for Google ML Kit (com.google.mlkit:face-detection), which the registry here does not serve.
 * A plain stand-in: no model runs, so detection finds no faces and segmentation gives an empty
 * (all background) mask. Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int LEFT_EAR = 3;

    private final PointF position = new PointF();

    public PointF getPosition() {
        return position;
    }
}
