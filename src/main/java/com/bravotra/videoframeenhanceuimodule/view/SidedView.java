/*
 * Any touch moves the divider: each event sets delimiterRatio to the touch x over the width,
 * clamped to 0..1, and redraws. onDraw fits each picture into the view keeping its aspect ratio,
 * clips the left one to the area left of the divider and the right one to the area right of it,
 * then draws both labels, the divider line and the optional arrow centred on the line. The setters
 * for pictures and colours do not redraw; refresh does.
 */
package com.bravotra.videoframeenhanceuimodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Before/after view: the left picture shows left of a draggable divider and the right picture
 * right of it, both fitted into the view; each side carries its label.
 */
public class SidedView extends View {
    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable arrow;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect imageRect = new Rect();
    /**
     * 0.5 puts the divider in the middle until the first touch.
     */
    private float delimiterRatio = 0.5f;

    public SidedView(Context context) {
        this(context, null);
    }

    public SidedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setDelimiterColor(int color) {
        linePaint.setColor(color);
    }

    public void setArrow(Drawable arrow) {
        this.arrow = arrow;
    }

    public void setTextBackground(int color) {
        textBackgroundPaint.setColor(color);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setDrawableLeft(Drawable drawable) {
        drawableLeft = drawable;
    }

    public void setDrawableRight(Drawable drawable) {
        drawableRight = drawable;
    }

    public void refresh() {
        invalidate();
    }

    public float getDelimiterRatio() {
        return delimiterRatio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() > 0) {
            // Clamped because touches can leave the view; x = -20 gives 0, and x = 900 on a 720 px
            // view gives 1.
            delimiterRatio = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            invalidate();
        }
        return true;
    }

    private void fit(Drawable drawable) {
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size, such as a plain colour, is stretched over the whole
        // view.
        if (w <= 0 || h <= 0) {
            imageRect.set(0, 0, getWidth(), getHeight());
        } else {
            // The smaller scale keeps the whole picture inside; a 1000x500 picture in a 500x500
            // view scales by 0.5 to 500x250 and sits 125 px from the top.
            float scale = Math.min(getWidth() / (float) w, getHeight() / (float) h);
            int dw = (int) (w * scale), dh = (int) (h * scale);
            imageRect.set((getWidth() - dw) / 2, (getHeight() - dh) / 2, (getWidth() + dw) / 2, (getHeight() + dh) / 2);
        }
        // imageRect is reused for both pictures, so it is computed again for each picture before
        // its bounds are set.
        drawable.setBounds(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Divider x in pixels; at ratio 0.25 on a 400 px view it is 100.
        int x = (int) (getWidth() * delimiterRatio);
        if (drawableLeft != null) {
            fit(drawableLeft);
            // save and restore scope each clip to one picture, so the second clip is not
            // intersected with the first.
            canvas.save();
            canvas.clipRect(0, 0, x, getHeight());
            drawableLeft.draw(canvas);
            canvas.restore();
        }
        if (drawableRight != null) {
            fit(drawableRight);
            canvas.save();
            canvas.clipRect(x, 0, getWidth(), getHeight());
            drawableRight.draw(canvas);
            canvas.restore();
        }
        // Labels are drawn after the pictures so they stay on top, wherever the divider sits.
        drawLabel(canvas, "修复前", false);
        drawLabel(canvas, "修复后", true);
        canvas.drawLine(x, 0, x, getHeight(), linePaint);
        if (arrow != null) {
            // The arrow is a square the width of its drawable, centred on the divider at half
            // height; max with 1 keeps half from going negative when the drawable reports no
            // width.
            int half = Math.max(arrow.getIntrinsicWidth(), 1) / 2;
            arrow.setBounds(x - half, getHeight() / 2 - half, x + half, getHeight() / 2 + half);
            arrow.draw(canvas);
        }
    }

    private void drawLabel(Canvas canvas, String text, boolean right) {
        // The padding is half the text size and serves both as the outer margin and as the inner
        // margin of the background box.
        float pad = textPaint.getTextSize() / 2;
        float w = textPaint.measureText(text) + pad * 2;
        float h = textPaint.getTextSize() + pad * 2;
        float left = right ? getWidth() - w - pad : pad;
        canvas.drawRect(left, pad, left + w, pad + h, textBackgroundPaint);
        // The baseline sits one descent above the box's inner bottom, so descenders stay within
        // the background.
        canvas.drawText(text, left + pad, pad + h - pad - textPaint.descent(), textPaint);
    }
}
