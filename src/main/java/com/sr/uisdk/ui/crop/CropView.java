/*
 * Lets the user pick a rectangle over the view: initCrop creates a CropSelector holding the crop,
 * onDraw shades everything outside it and frames it, and onTouchEvent passes finger movement to
 * the selector. Before initCrop nothing is drawn, touches are declined and getCrop returns an
 * empty rectangle.
 */
package com.sr.uisdk.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The region picker over the screen: a framed rectangle whose sides, corners and middle are
 * dragged (CropSelector); the rest of the screen is shaded.
 */
public class CropView extends View {
    private CropSelector selector;
    private final RectF target = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Previous touch point, so each ACTION_MOVE passes only the movement since the last event.
     */
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4f);
        frame.setColor(Color.WHITE);
    }

    /**
     * @param crop   the starting rectangle, in view pixels
     * @param target the area the crop may cover
     */
    public void initCrop(RectF crop, RectF target, int rotation) {
        this.target.set(target);
        selector = new CropSelector(target, crop, rotation);
        invalidate();
    }

    /** The crop in view pixels. */
    public RectF getCrop() {
        return selector == null ? new RectF() : selector.getCropRect();
    }

    /** The crop as fractions (0..1) of the target area. */
    public RectF getCropF() {
        RectF c = getCrop();
        // An empty target would divide by zero, so it yields an all-zero rectangle.
        if (target.width() <= 0 || target.height() <= 0) {
            return new RectF();
        }
        // For example a target (100, 200, 500, 600) and a crop (200, 300, 400, 500) give (0.25,
        // 0.25, 0.75, 0.75).
        return new RectF((c.left - target.left) / target.width(), (c.top - target.top) / target.height(),
                (c.right - target.left) / target.width(), (c.bottom - target.top) / target.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selector == null) {
            return;
        }
        RectF c = selector.getCropRect();
        // The top and bottom bands span the full width and the left and right bands only the
        // crop's height, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), c.top, shade);
        canvas.drawRect(0, c.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, c.top, c.left, c.bottom, shade);
        canvas.drawRect(c.right, c.top, getWidth(), c.bottom, shade);
        canvas.drawRect(c, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selector == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // When selectAt declines the point, the edge selection is set to 16 for a touch
                // inside the crop and 0 outside it. Returning true on ACTION_DOWN is what makes
                // Android deliver the later MOVE and UP events to this view.
                if (!selector.selectAt(lastX, lastY)) {
                    selector.selectEdge(selector.getCropRect().contains(lastX, lastY) ? 16 : 0);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Redraws only when dragEdge reports that something changed.
                if (selector.dragEdge(event.getX() - lastX, event.getY() - lastY)) {
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling passes 0, as a touch outside the crop does.
                selector.selectEdge(0);
                return true;
            default:
                return true;
        }
    }
}
