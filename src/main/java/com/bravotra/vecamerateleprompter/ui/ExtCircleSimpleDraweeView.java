/*
 * Checkable image view that draws its image normally, then paints over it through
 * BitmapHelper.drawProgressArc. That call gets the view size, border width and color, checked
 * state and progress. Checked state and border color can come from layout attributes, and setters
 * change them later.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.utils.BitmapHelper;

public class ExtCircleSimpleDraweeView extends AppCompatImageView implements Checkable {
    private int borderWidth = 4;
    private int borderColor = Color.TRANSPARENT;
    private int progress = 100;
    private boolean checked = false;
    private boolean showRing = false;
    private Paint ringPaint = new Paint();

    public ExtCircleSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.vepub_ExtCircle);
        checked = array.getBoolean(R.styleable.vepub_ExtCircle_circleChecked, false);
        Resources res = getResources();
        array.getInt(R.styleable.vepub_ExtCircle_circleBgColor, res.getColor(R.color.transparent));
        // Border color falls back to the theme color when the attribute is absent.
        borderColor = array.getInt(R.styleable.vepub_ExtCircle_circleBorderColor, res.getColor(R.color.theme_color));
        array.recycle();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Painted after the image, so the arc lies on top of it.
        BitmapHelper.drawProgressArc(canvas, getWidth(), getHeight(), borderWidth, borderColor, isChecked(), progress);


        if (showRing && ringPaint != null) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, ringPaint);
        }
    }


    public void setBgColor(int bgColor) {
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int width) {
        // No redraw happens here; the new width shows at the next draw.
        this.borderWidth = width;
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
        // The stored value is capped at 100 but not raised from below zero.
        this.progress = Math.min(100, progress);
        // The test uses the argument, not the capped value: setProgress(150) stores 100 and marks
        // the view checked. Nothing here ever clears checked.
        if (progress > 0 && !checked) {
            checked = true;
        }
        invalidate();
    }
}
