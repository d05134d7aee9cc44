/*
 * Checkable image view that shows its image with rounded corners and a stroked rounded frame when
 * checked. While progress is below 100, it also draws a pie wedge over the image, clockwise from
 * twelve o'clock. Colors, corner radius, border width and checked state come from layout
 * attributes. Setters change progress and colors later, and setProgress also marks the view
 * checked.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.utils.BitmapHelper;
import com.bravotra.vecamerateleprompter.utils.PointUtils;
import com.vecore.base.lib.utils.CoreUtils;

public class ExtRoundRectSimpleDraweeView extends AppCompatImageView implements Checkable {
    private int borderWidth = 4;
    private int checkColor = Color.TRANSPARENT;
    private int radius = 20;
    private int progressColor = Color.TRANSPARENT;
    private int progress = 100;
    private boolean checked = false;

    private Paint progressPaint = new Paint();
    private Paint checkPaint = new Paint();

    public ExtRoundRectSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.vepub_ExtRoundRect);
        checked = array.getBoolean(R.styleable.vepub_ExtRoundRect_roundRectChecked, false);
        progressColor = array.getColor(R.styleable.vepub_ExtRoundRect_roundRectProgressColor,
                ContextCompat.getColor(context, R.color.theme_color));
        checkColor = array.getColor(R.styleable.vepub_ExtRoundRect_roundRectCheckColor,
                ContextCompat.getColor(context, R.color.theme_color));
        // The corner radius defaults to 5 dp converted to pixels, while the border width default
        // of 4 is in raw pixels.
        radius = (int) array.getDimension(R.styleable.vepub_ExtRoundRect_roundRectRadius,
                CoreUtils.dip2px(context, 5));
        borderWidth = (int) array.getDimension(R.styleable.vepub_ExtRoundRect_roundRectBorderWidth, 4);
        array.recycle();

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);

        checkPaint.setAntiAlias(true);
        checkPaint.setColor(checkColor);
        checkPaint.setStyle(Paint.Style.STROKE);
        // The frame's stroke width is fixed here from borderWidth; later width changes do not
        // reach this paint.
        checkPaint.setStrokeWidth(borderWidth);
    }

    private void drawProgress(Canvas canvas) {
        int width = getWidth();
        int realWidth = width - borderWidth * 2;
        // outWidth is what PointUtils.distance returns for the point (radius/2, radius/2) and the
        // view center, minus half the width. It enlarges the pie square on every side.
        int outWidth = (int) PointUtils.distance(radius/2, radius/2, width/2, getHeight()/2) - width/2;
        Rect pieRect = new Rect(-outWidth, -outWidth, realWidth + outWidth, realWidth + outWidth);

        // After the offset the square is centered on the view. E.g. width 100 and border 4 give
        // realWidth 92 and bounds from 4 - outWidth to 96 + outWidth, centered on 50. The width is
        // used for both axes.
        pieRect.offset(borderWidth, borderWidth);
        RectF rect = new RectF(pieRect);
        // E.g. progress 40 sweeps 144 degrees.
        int seep = progress * 360 / 100;
        canvas.drawArc(rect, 270, seep, true, progressPaint);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        Bitmap b = null;
        // Any exception from converting or drawing the image is swallowed, and the frame and wedge
        // are still drawn.
        try {
            // A new bitmap is made on every draw and recycled after painting.
            b = BitmapHelper.drawableToBitmap(drawable);
            if (b != null) {
                BitmapHelper.drawRoundedImageWithProgress(canvas, getWidth(), getHeight(), b, radius, borderWidth / 2, Color.TRANSPARENT, Color.TRANSPARENT, true, 0);
                b.recycle();
            }
        } catch (Exception e) {
        }

        if (isChecked()) {
            // Inset by the border width on every side, with the stroke centered on that inset
            // rectangle.
            RectF rectF = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
            canvas.drawRoundRect(rectF, radius, radius, checkPaint);
        }

        // At 100, the default, no wedge is drawn.
        if (progress < 100) {
            drawProgress(canvas);
        }
    }


    public void setCheckColor(int checkColor) {
        this.checkColor = checkColor;
        // Drawing uses the paint's color, so the paint is updated along with the field.
        checkPaint.setColor(checkColor);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void toggle() {

    }

    public void setProgress(int progress) {
        this.progress = Math.min(100, progress);
        // The test uses the argument, so any positive value, even above 100, marks the view
        // checked; nothing here clears it.
        if (progress > 0 && !checked) {
            checked = true;
        }
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }
}
