/*
 * Stand-in for Google ML Kit (com.google.mlkit:vision-common), which the registry here does not serve.
 * Faces are found by the framework's android.media.FaceDetector (bounds only: no landmarks, and
 * contours, when asked for, hold no points); no segmentation model runs, so a mask is empty (all
 * background). Results come back as completed play-services Tasks.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Width as the detector sees it, after the rotation. */
    public int getWidth() {
        return rotationDegrees % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getHeight() {
        return rotationDegrees % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth();
    }
}
