/*
 * A rotatable image view held square, with a frame painted over the image while checked;
 * setChecked redraws at once.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.vecore.base.lib.ui.RotateImageView;

/**
 * A square sticker icon that draws a frame around itself while checked.
 */
public class ExtSquareImageView extends RotateImageView {
    private boolean checked;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExtSquareImageView(Context context) {
        this(context, null);
    }

    public ExtSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FFE1004C"));
        // The stroke is 3 dp, converted to pixels by the screen density.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width, which keeps
        // the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // Inset by half the stroke so the whole frame lies inside the view rather than half of
            // it being clipped at the edges.
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
