/*
 * Draws a horizontal time ruler that starts at the screen's horizontal center and steps one whole
 * second every frameSpacing / zoomRatio pixels, labelling each second until it passes the view
 * width minus that center. Labels that would crowd the previous drawn one are skipped, and a dot
 * marks the midpoint between drawn labels. At zoom 0.6 or below, each second is also split into 6
 * ticks, or into 12 at 0.3 or below, with frame labels. The zoom is re-read on every draw, while
 * spacing and center are fixed at construction.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.videoframeenhanceuimodule.util.TimeFormat;
import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.util.EditorUtils;
import com.bravotra.videoframeenhanceuimodule.R;
import com.vecore.base.lib.utils.CoreUtils;

public class TimelineView extends View {
    private Paint paint;
    /**
     * Pixel width of one second at zoom ratio 1; a second spans frameSpacing / zoomRatio pixels,
     * so a smaller ratio spreads the ruler wider.
     */
    private int frameSpacing;
    /**
     * Half the display width, not this view's width; it is the x of second 0 and also the margin
     * subtracted from getWidth() to end the loop.
     */
    private int centerX;
    private int dotRadius = 3;
    private float zoomRatio = 1.0f;

    /**
     * Bounds of the second-0 label, measured once per draw and used as the reference width for the
     * crowding test.
     */
    private Rect textBounds = new Rect();

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        frameSpacing = SizeConfig.thumbWidth;
        zoomRatio = SizeConfig.scale;
        centerX = CoreUtils.getMetrics().widthPixels / 2;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(CoreUtils.dip2px(context,8));
        paint.setColor(ContextCompat.getColor(context, R.color.vepub_time_white_50));
    }

    private String formatTime(long millis) {
        return TimeFormat.format(millis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Refreshed on every pass so that a zoom change in SizeConfig shows on the next invalidate
        // without rebuilding the view.
        zoomRatio = SizeConfig.scale;
        float lastX = centerX;
        String timeLabel = formatTime(EditorUtils.secondsToMs(0));
        paint.getTextBounds(timeLabel, 0, timeLabel.length(), textBounds);
        int i = 0;
        // Zero means no label has been drawn yet; it suppresses the first separator dot and lets
        // the first label draw whenever centerX exceeds twice the reference width.
        float lastTextEndX = 0;
        Rect tmpBounds = new Rect();
        // A do-while, so second 0 is handled even when the view is narrower than 2 * centerX.
        do {
            timeLabel = formatTime(EditorUtils.secondsToMs(i));
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            paint.getTextBounds(timeLabel, 0, timeLabel.length(), tmpBounds);
            int tempWidth = tmpBounds.width();
            int tempHeight = tmpBounds.height();
            // Centers the font's full top-to-bottom box on the view's vertical middle: half the
            // height, plus half the box height, minus the descent.
            int baseLineY = getHeight() / 2 + (fm.bottom - fm.top) / 2 - fm.bottom;

            // A label draws only if it lies more than two reference widths past the last drawn
            // one. Example: spacing 100, centerX 540, width 30; at ratio 1 seconds sit at 540, 640
            // and 740 and all draw; at ratio 2 they sit 50 apart, so 590 > 600 fails and second 2
            // at 640 draws.
            if (lastX > (lastTextEndX + textBounds.width() * 2)) {
                canvas.drawText(timeLabel, lastX, baseLineY, paint);
                if (lastTextEndX > 0 && zoomRatio > 0.3) {
                    // Dot halfway between this label and the previous drawn one, raised by half
                    // the text height; in the ratio-2 example it lands at 590, where the skipped
                    // second would be.
                    canvas.drawCircle(lastTextEndX + (lastX - lastTextEndX) / 2f, baseLineY - (tmpBounds.height() / 2), dotRadius, paint);
                }
                lastTextEndX = lastX;
            }
            // Sixths of a second: dots at 1/6, 3/6 and 5/6, with "10f" at 2/6 and "20f" at 4/6;
            // none of these pass the crowding test.
            if (zoomRatio <= 0.6 && zoomRatio > 0.3) {
                int divisor = 6;
                String divisorLabel = "10f";
                float position = i + 1 / (float)divisor;
                // x = centerX + (i + k / divisor) / zoomRatio * frameSpacing; for example, i 0, k
                // 1, ratio 0.5 and spacing 100 put the dot 33.3 px right of centerX.
                canvas.drawCircle(centerX + (position / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                paint.getTextBounds(divisorLabel, 0, divisorLabel.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                position =i + 2 / (float)divisor;
                canvas.drawText(divisorLabel, centerX + (position / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + 3 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                paint.getTextBounds("20f", 0, 3, tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                canvas.drawText("20f", centerX + ((i + 4 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + 5 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);

            }
            // 缩放比例不大于0.3时，每秒12等分，标注5f到25f
            if (zoomRatio <= 0.3) {
                int divisor = 12;
                String divisorLabel = "5f";
                int position = 1;
                // Odd twelfths get dots (1, 3, 5, 7, 9, 11) and even twelfths get labels (2
                // through 10).
                canvas.drawCircle(centerX + ((i + (position++) / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                paint.getTextBounds(divisorLabel, 0, divisorLabel.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                int position2 = 2;
                canvas.drawText(divisorLabel, centerX + ((i + position2++ / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + position2 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                String divisorLabel3 = "10f";
                paint.getTextBounds(divisorLabel3, 0, divisorLabel3.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                int position3 = 4;
                canvas.drawText("10f", centerX + ((i + position3++ / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + position3 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                String divisorLabel4 = "15f";
                paint.getTextBounds(divisorLabel4, 0, divisorLabel4.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                int position4 = 6;
                canvas.drawText("15f", centerX + ((i + position4++ / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + position4 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
                String divisorLabel5 = "20f";
                paint.getTextBounds(divisorLabel5, 0, divisorLabel5.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                int position5 = 8;
                canvas.drawText("20f", centerX + ((i + position5++ / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + position5 / (float)divisor)/ zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);

                String divisorLabel6 = "25f";
                paint.getTextBounds(divisorLabel6, 0, divisorLabel6.length(), tmpBounds);
                tempWidth = tmpBounds.width();
                tempHeight = tmpBounds.height();
                int position6 = 10;
                canvas.drawText("25f", centerX + ((i + position6 / (float)divisor) / zoomRatio) * frameSpacing, baseLineY, paint);
                canvas.drawCircle(centerX + ((i + (position6 + 1) / (float)divisor) / zoomRatio) * frameSpacing, baseLineY - (tempHeight / 2), dotRadius, paint);
            }

            i++;
            // x of the next second; the loop ends once it passes getWidth() - centerX, so the last
            // second handled is the last one at or before that limit.
            lastX = centerX + i / zoomRatio * frameSpacing;
        } while (!(lastX > getWidth() - centerX));
    }
}
