/*
 * A frame that paints two things of its own over its full bounds: a rounded fill in mBackColor
 * and, while selected, a yellow rounded outline. setRoundRadius, setBackColor and setSelected each
 * store their value and invalidate, so onDraw repaints with it. onDraw runs before the children
 * draw, so both are painted beneath them.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around a list item: a rounded border drawn while the item is selected. */
public class ExtListItemStyle extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    private int mBackColor = Color.TRANSPARENT;

    public ExtListItemStyle(Context context) {
        this(context, null);
    }

    public ExtListItemStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this neither the fill nor the outline would
        // appear.
        setWillNotDraw(false);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.YELLOW);
        // 3 dp, e.g. 9 px at density 3; the stroke is centred on the edge of the view's bounds.
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setRoundRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setBackColor(int color) {
        mBackColor = color;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection changes what onDraw paints, so a repaint is requested.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        // Transparent, the default, means no fill at all.
        if (mBackColor != Color.TRANSPARENT) {
            mFill.setColor(mBackColor);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mFill);
        }
        if (isSelected()) {
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        }
    }
}
