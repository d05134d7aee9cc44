/*
 * A corner handle for the selected sticker. StickerView calls draw with the corner each frame,
 * which also records that point for isHit, and runs the attached StickerIconEvent when the handle
 * is touched.
 */
package com.garsalix.teleprompter.view.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker. Gravity: 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom.
 */
public class StickerIcon {
    public static final int RADIUS = 30;
    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    /**
     * The last drawn centre; both are 0 until the first draw, so an earlier hit test checks around
     * the view's origin.
     */
    private float x, y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        // The position is stored even without a drawable, so an invisible handle can still be hit.
        if (drawable == null) return;
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    boolean isHit(float touchX, float touchY) {
        float dx = touchX - x, dy = touchY - y;
        // The hit area is a circle whose squared radius is 2 × 30², about 42 px across the radius,
        // which reaches the corners of the 60 px square the drawable fills.
        return dx * dx + dy * dy <= RADIUS * RADIUS * 2;
    }
}
