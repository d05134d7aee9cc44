/*
 * Draws a list item image inside a rounded frame and outlines it with a highlight stroke while
 * selected. The constructor reads the source drawable and border sizes from XML and prepares the
 * stroke and fill paints. onLayout derives two nested rectangles from the border width, and onDraw
 * paints into them. setbitmap, setBackColor and setSelected only store their value and invalidate,
 * so what to paint is decided at each draw.
 */
package com.solnero.imagefilterui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solnero.imagefilterui.R;

public class ExtListItemStyle extends ImageView {

    private Paint strokePaint = new Paint();

    private Rect borderRect = new Rect();
    private Rect imageRect = new Rect();

    /**
     * This field is public and is also what isSelected returns. View's own selected flag is never
     * touched, because setSelected does not call super.
     */
    public boolean selected = false;

    private Drawable src;

    private int borderWidth = 2;
    private int roundRadius = 6;

    private int backColor = Color.WHITE;
    private Paint backPaint;
    private Bitmap bitmap;


    @Override
    public boolean isSelected() {
        return selected;
    }

    public ExtListItemStyle(Context context) {
        this(context, null);
    }

    public ExtListItemStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtListItemStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.lannovo_vepub_ExtImage);

        // Border width and radius fall back to 2 and 6 pixels when the attributes are absent.
        // Without a TypedArray, only the width is set, taken from the borderline_width2 dimension.
        if (a != null) {
            src = a.getDrawable(R.styleable.lannovo_vepub_ExtImage_extSrc);

            borderWidth = a.getDimensionPixelSize(R.styleable.lannovo_vepub_ExtImage_extBorderLineWidth, 2);
            roundRadius = a.getDimensionPixelSize(R.styleable.lannovo_vepub_ExtImage_extBorderRoundRadius, 6);

            a.recycle();
        } else {
            borderWidth = getResources().getDimensionPixelSize(R.dimen.borderline_width2);
        }

        strokePaint.setColor(ContextCompat.getColor(context, R.color.lannovo_main_hl_color));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth);
        backColor = ContextCompat.getColor(context, R.color.lannovo_style_bg);
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Turns on anti-aliasing and bitmap filtering for everything drawn after this, including
        // the scaled bitmap; super.onDraw has already run without it.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Content precedence: a bitmap from setbitmap wins, then the XML drawable, and the rounded
        // background is filled only when neither exists. A recycled bitmap falls through to the
        // next case.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
        } else if (src != null) {
            src.setBounds(imageRect);
            src.draw(canvas);
        } else {
            // A colour of -1, which is also the value of Color.WHITE, switches the fill off.
            if (backColor != -1) {
                backPaint.setColor(backColor);
                canvas.drawRoundRect(new RectF(borderRect), roundRadius, roundRadius, backPaint);
            }
        }

        if (selected) {
            canvas.drawRoundRect(new RectF(borderRect),
                    roundRadius, roundRadius, strokePaint);
        }
    }

    public void setBackColor(int color) {
        this.backColor = color;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 100x80 view with borderWidth 2 gives borderRect (2,2,98,78) and imageRect
        // (4,4,96,76), so the image sits one border width inside the stroke.
        borderRect.set(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        imageRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth, borderRect.bottom - borderWidth);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public void setbitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }
}
