/*
 * Image view that draws its drawable with rounded corners, adds a rounded check border when
 * checked, and overlays a pie-shaped progress wedge while progress is below 100. onDraw converts
 * the drawable to a bitmap, draws it through BitmapUtils2, then layers the border and the wedge on
 * top. setProgress marks the view checked as soon as a positive value arrives, so progress always
 * appears with the border.
 */
package com.solnero.imagefilterui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.solnero.imagefilterui.R;
import com.solnero.imagefilterui.prefs.BitmapUtils2;
import com.vecore.base.lib.utils.CoreUtils;

public class ExtRoundRectSimpleDraweeView extends AppCompatImageView implements Checkable {
    private int borderWidth = 4;
    private int checkColor = 0;
    private int progressColor = 0;

    private int progress = 100;

    private boolean checked = false;

    private int radius = 20;

    private Paint progressPaint = new Paint();
    private Paint checkPaint = new Paint();

    /**
     * Border width defaults to 4 raw pixels because getDimension returns the default unchanged.
     * Both paints default to the same press colour resource.
     */
    public ExtRoundRectSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lannovo_ExtRoundRect);
        checked = a.getBoolean(R.styleable.lannovo_ExtRoundRect_roundRectChecked, false);
        progressColor = a.getColor(R.styleable.lannovo_ExtRoundRect_roundRectProgressColor, ContextCompat.getColor(context, R.color.lannovo_main_press_color));
        checkColor = a.getColor(R.styleable.lannovo_ExtRoundRect_roundRectCheckColor, ContextCompat.getColor(context, R.color.lannovo_main_press_color));
        radius = (int) a.getDimension(R.styleable.lannovo_ExtRoundRect_roundRectRadius, CoreUtils.dip2px(context, 5.0F));
        borderWidth = (int) a.getDimension(R.styleable.lannovo_ExtRoundRect_roundRectBorderWidth, 4.0F);
        a.recycle();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        checkPaint.setAntiAlias(true);
        checkPaint.setColor(checkColor);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 原始位图
        Drawable drawable = getDrawable();
        // With no drawable, the plain ImageView drawing runs and the check border and progress
        // wedge are skipped.
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        } else {
            // 获取原始位图
            try {
                // The converted bitmap is recycled straight after drawing. Any exception leaves
                // the image undrawn, but the border and wedge below still paint.
                Bitmap bitmap = BitmapUtils2.drawableToBitmap(drawable);
                if (bitmap != null) {
                    BitmapUtils2.drawRoundedImage(canvas, getWidth(), getHeight(), bitmap, radius, borderWidth / 2, 0, 0, true, 0);
                    bitmap.recycle();
                }
            } catch (Exception e) {
                // do nothing
            }
        }
        if (isChecked()) {
            // The stroke is centred on a rectangle inset by borderWidth, so with a width of 4 it
            // covers 2 to 6 pixels in from each edge.
            canvas.drawRoundRect(new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth), radius, radius, checkPaint);
        }
        if(progress < 100) {
            drawProgress(canvas);
        }
    }

    private void drawProgress(Canvas canvas) {
        int preWidth = getWidth() - borderWidth * 2;

        // The oval is grown past the view so the wedge reaches into the corners. For a 100x100
        // view with radius 20 and border 4, the distance from (10,10) to (50,50) truncates to 56,
        // so offset is 6. The rect becomes (-2,-2,102,102) after the shift.
        int offset = (int) spacing(radius / 2, radius / 2, getWidth() / 2, getHeight() / 2) - getWidth() / 2;
        Rect rect = new Rect(-offset, -offset, preWidth + offset, preWidth + offset);
        rect.offset(borderWidth, borderWidth);
        // The sweep is in integer degrees, clockwise from the top: progress 25 gives 90.
        canvas.drawArc(new RectF(rect), 270f, progress * 360 / 100, true, progressPaint);
    }


    public static double spacing(float oX, float oY, float nX, float nY) {
        float x = oX - nX;
        float y = oY - nY;
        return Math.sqrt(x * x + y * y);
    }

    public void setCheckColor(int checkColor) {
        this.checkColor = checkColor;
        checkPaint.setColor(this.checkColor);
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(this.progressColor);
        invalidate();
    }

    public void setProgress(int value) {
        // Values above 100 are clamped to 100, which hides the wedge; negative values are stored
        // as given.
        this.progress = Math.min(100, value);
        if (value > 0 && !checked) {
            checked = true;
        }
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
}
