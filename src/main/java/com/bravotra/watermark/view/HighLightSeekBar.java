/*
 * Draws filled circles on top of the seek bar's track, one for each value passed to setHighLights.
 * onDraw turns each value into an x position on the padded track using the same max as the bar.
 */
package com.bravotra.watermark.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bravotra.watermark.R;

/**
 * 带高亮标记显示的进度条bar
 */

public class HighLightSeekBar extends AppCompatSeekBar {
    private Paint highlightPaint = new Paint();

    private int highlightRadius = 8; // 高亮圈圈半径

    private int[] highLights;

    public HighLightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);

        Resources res = this.getResources();
        highlightPaint.setColor(Color.parseColor("#D7225A"));
        // The dimension resource replaces the default radius of 8 pixels.
        highlightRadius = res.getDimensionPixelSize(R.dimen.highlight_width_preview);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highLights != null) {
            int c = highLights.length;
            int ch = getHeight() / 2;
            int sgp = getPaddingLeft();
            int egp = getPaddingRight();
            int width = getWidth();
            for (int i = 0; i < c; ++i) {
                // Example: padding 20 on each side, width 440, max 100 and value 25 give 20 + 0.25
                // × 400 = 120. Values outside 0..max land beyond the track ends.
                int cx = (int) (sgp + ((highLights[i] + 0d) / getMax()) * (width - sgp - egp));
                int cy = ch;
                canvas.drawCircle(cx, cy, highlightRadius, highlightPaint);
                canvas.drawCircle(cx, cy, highlightRadius, highlightPaint);
            }
        }
    }

    public void setHighLights(int[] h) {
        // The array is kept by reference, and null turns the markers off.
        highLights = h;
        invalidate();
    }
}
