/*
 * Draws a horizontal time ruler whose zero sits at half the screen width, placing integer index n
 * at centerX + n / zoom * scale pixels and labelling it with the formatted time of n seconds.
 * Labels that would crowd the previous drawn label are skipped, and dots mark the midpoints
 * between drawn labels. Once zoom falls to 0.6 or below, each index step also gets sub-second
 * marks: sixths with "10f" and "20f" labels, or twelfths with labels every 5f at 0.3 and below.
 * Zoom is re-read from DisplayConfig on every draw, while scale and centerX are fixed when the
 * view is built.
 */
package com.bravotra.watermark.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.watermark.R;
import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.util.MediaHelper;
import com.bravotra.watermark.util.TimeFormat;
import com.vecore.base.lib.utils.CoreUtils;

public class TimelineView extends View {
    private Paint paint;
    private int centerX;

    /**
     * Pixel width of one index step at zoom 1, taken from DisplayConfig.thumbWidth.
     */
    private int scale;
    private int dotRadius = 3;
    /**
     * Divides the spacing, so a smaller zoom spreads marks wider: with scale 100 and zoom 0.5,
     * steps are 200 px apart.
     */
    private float zoom = 1.0f;
    /**
     * Bounds of the label for time zero; twice its width is the minimum gap between drawn labels.
     */
    private Rect textBounds = new Rect();

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private String formatTime(long millis) {
        return TimeFormat.format(millis);
    }


    private void init(Context context) {
        scale = DisplayConfig.thumbWidth;
        zoom = DisplayConfig.scale;
        // Uses the display width, not the view width, so time zero sits at the screen center even
        // in a wider scrolling view.
        centerX = CoreUtils.getMetrics().widthPixels / 2;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(CoreUtils.dip2px(context, 8.0f));
        paint.setColor(ContextCompat.getColor(context, R.color.vepub_time_white_50));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed here so a new DisplayConfig.scale shows up on the next redraw.
        zoom = DisplayConfig.scale;
        float startX = centerX;
        String tempText = formatTime(MediaHelper.secondsToMillis(0));
        paint.getTextBounds(tempText, 0, tempText.length(), textBounds);
        Rect bounds = new Rect();
        int index = 0;
        float preTextX = 0f;
        while (true) {
            String text = formatTime(MediaHelper.secondsToMillis(index));
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = bounds.width();
            int height = bounds.height();
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Vertically centers the text: with height 40, top -30 and bottom 8, the baseline is
            // 20 + 19 - 8 = 31.
            int baseX = getHeight() / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            // Because preTextX starts at 0, the first label is drawn only when centerX exceeds
            // twice the zero label's width.
            if (startX > preTextX + textBounds.width() * 2) {
                canvas.drawText(text, startX, baseX, paint);

                // The midpoint dot needs a previous label; at zoom 0.3 or below the twelfth marks
                // fill that space instead.
                if (preTextX > 0 && zoom > 0.3) {
                    canvas.drawCircle((preTextX + startX) / 2, baseX - height / 2, dotRadius, paint);
                }

                preTextX = startX;
            }
            // Sixths of a step: with index 0, zoom 0.5 and scale 100, the first dot lands at
            // centerX + 33.3.
            if (zoom <= 0.6 && zoom > 0.3) {
                //一秒六等分刻度
                canvas.drawCircle(centerX + (index + 1f / 6) / zoom * scale, baseX - height / 2, dotRadius, paint);

                // Measuring the label updates height, which also moves the vertical offset of the
                // dots drawn after it.
                paint.getTextBounds("10f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("10f", centerX + (index + 2f / 6) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 3f / 6) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("20f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("20f", centerX + (index + 4f / 6) / zoom * scale, baseX, paint);
                canvas.drawCircle(centerX + (index + 5f / 6) / zoom * scale, baseX - height / 2, dotRadius, paint);

            }
            // Twelfths of a step, alternating dots with labels from 5f up to 25f.
            if (zoom <= 0.3) {
                //一秒十二等分刻度
                canvas.drawCircle(centerX + (index + 1f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("5f", 0, 2, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("5f", centerX + (index + 2f / 12) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 3f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("10f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("10f", centerX + (index + 4f / 12) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 5f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("15f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("15f", centerX + (index + 6f / 12) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 7f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("20f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("20f", centerX + (index + 8f / 12) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 9f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);

                paint.getTextBounds("25f", 0, 3, bounds);
                width = bounds.width();
                height = bounds.height();
                canvas.drawText("25f", centerX + (index + 10f / 12) / zoom * scale, baseX, paint);

                canvas.drawCircle(centerX + (index + 11f / 12) / zoom * scale, baseX - height / 2, dotRadius, paint);
            }

            index++;
            // The loop always draws index 0 and stops once the next position passes getWidth() -
            // centerX; with width 3000 and centerX 540, that limit is 2460.
            startX = centerX + index / zoom * scale;
            if (startX > getWidth() - centerX) {
                break;
            }
        }


    }

}
