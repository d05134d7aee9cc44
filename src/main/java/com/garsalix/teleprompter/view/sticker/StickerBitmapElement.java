/*
 * Holds a bitmap and the matrix that maps its pixel space onto the sticker view, and draws it
 * through that matrix. Hit testing and corner positions go through the same matrix, so they follow
 * whatever translate, scale or rotate StickerView applies.
 */
package com.garsalix.teleprompter.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A picture placed on a StickerView, moved, scaled and turned by its matrix.
 */
public class StickerBitmapElement {
    private final Bitmap bitmap;
    /**
     * StickerView changes this in place through getMatrix, so edits show on the next draw.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerBitmapElement(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public void draw(Canvas canvas) {
        if (!bitmap.isRecycled()) canvas.drawBitmap(bitmap, matrix, paint);
    }

    /** The corners on the view: left-top, right-top, left-bottom, right-bottom (x, y each). */
    public float[] getMappedPoints() {
        float w = getWidth(), h = getHeight();
        // For a 100x50 bitmap with an identity matrix this gives (0,0), (100,0), (0,50), (100,50);
        // indices 0-1 and 6-7 are opposite corners.
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with scale 0 cannot be inverted, so nothing hits it.
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        // Maps the touch back into bitmap pixels, so a turned sticker is tested against its own
        // rectangle, edges included.
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
