/*
 * Paints its label after the normal SeekBar drawing, so the number sits on top of the bar;
 * setMinValue shifts only the number shown, not the progress range.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar that shows its value (minValue + progress) above the thumb.
 */
public class ExtSeekBar extends SeekBar {
    private int minValue = 0;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExtSeekBar(Context context) {
        this(context, null);
    }

    public ExtSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label's x follows the progress fraction across the padded track; for a 200 px track,
        // max 100 and progress 25, x is the left padding plus 50.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of zero would divide by zero, so the label then stays at the left padding.
        float x = getPaddingLeft() + (getMax() > 0 ? available * getProgress() / (float) getMax() : 0);
        // The y is the text size, so the baseline sits one text height below the view's top.
        canvas.drawText(String.valueOf(minValue + getProgress()), x, textPaint.getTextSize(), textPaint);
    }
}
