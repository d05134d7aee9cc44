/*
 * Stand-in for Google ML Kit (com.google.mlkit:face-detection), which the registry here does not serve.
 * Faces are found by the framework's android.media.FaceDetector (bounds only: no landmarks, and
 * contours, when asked for, hold no points); no segmentation model runs, so a mask is empty (all
 * background). Results come back as completed play-services Tasks.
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
