/*
 * Image view that paints its drawable as a round image with border and background colors through
 * BitmapHelper, passing along a checked flag. Colors set through the setters are stored twice,
 * once for the getters and once for drawing. With no drawable, the default ImageView drawing is
 * used.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.bravotra.vecamerateleprompter.utils.BitmapHelper;
import com.vecore.base.lib.ui.RotateImageView;

public class CircleImageView extends RotateImageView implements Checkable {
    private int radius = 40;
    private int borderWeight = 3;
    private int bgColor = Color.GRAY;
    private int borderColor = Color.TRANSPARENT;
    private int drawBorderColor = Color.TRANSPARENT;
    private int drawBgColor = Color.GRAY;
    private boolean checked = false;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Draws this view on a software layer instead of a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWeight() {
        return borderWeight;
    }

    public int getRadius() {
        return radius;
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

        // Any exception while converting or drawing is swallowed, and the frame then shows no
        // image.
        try {
            // A fresh bitmap is built from the drawable on every draw and recycled right after it
            // is painted, so none is held between frames.
            Bitmap b = BitmapHelper.drawableToBitmap(drawable);
            if (b != null) {
                int width = getWidth();
                // The radius used is half the current width, e.g. 120 px wide gives 60.
                int radius = width/2;
                BitmapHelper.drawRoundedImageWithProgress(canvas,  getWidth(), getHeight(),
                        b, radius, borderWeight, drawBorderColor, drawBgColor, isChecked(), 100);
                b.recycle();
            }
        } catch (Exception e) {
        }
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        drawBgColor = bgColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        drawBorderColor = borderColor;
    }

    public void setBorderWeight(int width) {
        this.borderWeight = width;
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws so the new checked state reaches the helper in onDraw.
        this.checked = checked;
        invalidate();
    }

    @Override
    public void toggle() {

    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
