/*
 * Records finger strokes while drawing is switched on and redraws all of them in onDraw. Each
 * touch-down starts a Stroke with its own Paint built from the current colour and width, moves
 * extend it, and any other action ends it. undo drops the last stroke and clear drops all, each
 * followed by a redraw.
 */
package com.sr.uisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawing over the screen with the finger: each stroke keeps the colour and width it was drawn
 * with; undo takes the last stroke back, clear takes all.
 */
public class PaintView extends View {

    private static class Stroke {
        final Path path = new Path();
        /**
         * Each stroke owns its Paint, so later setPaintColor or setStrokeWidth calls affect only
         * strokes started afterwards.
         */
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    /**
     * Stroke being drawn; null between gestures, so a move without a preceding down adds nothing.
     */
    private Stroke current;
    private int paintColor = Color.RED;
    /**
     * Width in pixels, passed straight to Paint.setStrokeWidth.
     */
    private int strokeWidth = 13;
    /**
     * Off by default: touches are not consumed until setCanDraw(true).
     */
    private boolean canDraw = false;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Removes the newest stroke; on an empty list nothing happens and no redraw is
            // requested.
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDraw) {
            // Returning false leaves the gesture unconsumed, so it can reach views underneath.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(paintColor);
                paint.setStrokeWidth(strokeWidth);
                current = new Stroke(paint);
                current.path.moveTo(event.getX(), event.getY());
                // Added at touch-down so the stroke is drawn while it grows.
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(event.getX(), event.getY());
                }
                break;
            // Up, cancel and any other action, such as a second finger going down, end the current
            // stroke.
            default:
                current = null;
                break;
        }
        // Redraws after every handled event, including the one that ends a stroke.
        invalidate();
        return true;
    }
}
