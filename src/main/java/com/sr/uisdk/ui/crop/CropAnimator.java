package com.sr.uisdk.ui.crop;

import android.graphics.RectF;

/**
 * The crop rectangle inside the image rectangle: every change keeps the crop within the image.
 */
public class CropAnimator {
    private int rotation;
    private final RectF image = new RectF();
    private final RectF crop = new RectF();

    public CropAnimator(int rotation, RectF image, RectF crop) {
        setRects(rotation, crop, image);
    }

    public void setRects(int rotation, RectF crop, RectF image) {
        this.rotation = rotation;
        this.image.set(image);
        setCropRect(crop);
    }

    /** A copy; changes reach the crop through the setters. */
    public RectF getCropRect() {
        return new RectF(crop);
    }

    public RectF getImageRect() {
        return new RectF(image);
    }

    public void setCropRect(RectF rect) {
        crop.set(Math.max(rect.left, image.left), Math.max(rect.top, image.top),
                Math.min(rect.right, image.right), Math.min(rect.bottom, image.bottom));
    }

    /** Moves the crop without changing its size, stopping at the image's sides. */
    public void moveCrop(float dx, float dy) {
        dx = Math.max(image.left - crop.left, Math.min(dx, image.right - crop.right));
        dy = Math.max(image.top - crop.top, Math.min(dy, image.bottom - crop.bottom));
        crop.offset(dx, dy);
    }

    /** A corner drag: the new rectangle is taken only while it stays inside the image. */
    public void updateCropByCorner(RectF rect) {
        if (rect != null && image.contains(rect)) {
            crop.set(rect);
        }
    }

    /** A side drag: each side is held inside the image. */
    public void updateCropByEdges(RectF rect) {
        setCropRect(rect);
    }
}
