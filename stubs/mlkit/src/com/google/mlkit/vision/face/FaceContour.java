/*
 * Stand-in for Google ML Kit (com.google.mlkit:face-detection), which the registry here does not serve.
 * A plain stand-in: no model runs, so detection finds no faces and segmentation gives an empty
 * (all background) mask. Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class FaceContour {
    public static final int FACE = 1;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;
    public static final int UPPER_LIP_BOTTOM = 9;
    public static final int NOSE_BRIDGE = 12;

    private final List<PointF> points = new ArrayList<>();

    public List<PointF> getPoints() {
        return points;
    }
}
