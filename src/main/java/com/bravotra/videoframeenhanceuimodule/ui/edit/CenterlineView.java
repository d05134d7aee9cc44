/*
 * Draws a white vertical marker at the horizontal center and reports taps on an add area at the
 * right edge through OnAddListener. mode picks the layout: 0 anchors the line above the bottom
 * margin, and any other value places it near the top, with an optional red diagonal when level is
 * set. onDraw recomputes addRect on every pass and onTouchEvent hit-tests against it, so taps
 * register only after the view has drawn at least once.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.videoframeenhanceuimodule.util.SizeConfig;
import com.bravotra.videoframeenhanceuimodule.R;
import com.vecore.base.lib.utils.CoreUtils;

/***
 * 中间添加视图
 *
 */
public class CenterlineView extends View {
    private Context context;
    private Rect addRect = new Rect();
    private int areaHeight;
    /**
     * Only its width and height are read, to size and place addRect.
     */
    private Bitmap addIcon;
    private Paint linePaint = new Paint();

    private int lineHeight;
    private int mode = 1;
    private OnAddListener listener;

    /**
     * Half of SizeConfig.iconSize; offsets the marker line and the add area from the view edges.
     */
    private int margin = 0;
    private boolean level = false;
    private Paint levelPaint = new Paint();


    public CenterlineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CenterlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(0xffffffff);
        areaHeight = SizeConfig.thumbWidth;

        margin = SizeConfig.iconSize / 2;
        addIcon = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_add_media);

        lineHeight = getResources().getDimensionPixelSize(R.dimen.thumb_line_height);
        levelPaint.setStrokeWidth(6);
        levelPaint.setColor(ContextCompat.getColor(context, R.color.red));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineX = getWidth() / 2.0f;
        if (mode == 0) {
            canvas.drawLine(lineX, getHeight() - margin - CoreUtils.dip2px(context, 54), lineX, getHeight() - margin, linePaint);
            // Centers the icon-sized box vertically in an areaHeight band that starts at twice
            // margin; with margin 20, areaHeight 100 and a 40-pixel icon, top is 40 + 30 = 70.
            float top = margin * 2 + (areaHeight - addIcon.getHeight()) / 2.0f;
            addRect.set(getWidth() - addIcon.getWidth(), (int) top, getWidth(), (int) (top + addIcon.getHeight()));
        } else {
            int top1 = CoreUtils.dip2px(context, 26);
            canvas.drawLine(lineX, top1, lineX, top1 + lineHeight, linePaint);
            float top = margin + (areaHeight - addIcon.getHeight()) / 2.0f;
            addRect.set(getWidth() - addIcon.getWidth(), (int) top, getWidth(), (int) (top + addIcon.getHeight()));

            if (level) {
                // getHeight() / 5 is integer division, so the start point drops any fraction.
                canvas.drawLine(0, getHeight() / 5, getWidth(), getHeight() - 10, levelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Only a single-finger down inside addRect is consumed. Returning false otherwise means
        // this view gets no further events of that gesture, so the ACTION_UP branch runs only for
        // gestures that began on the add area.
        if (event.getPointerCount() == 1 && listener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (addRect.contains((int) event.getX(), (int) event.getY())) {
                listener.onAdd();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnAddListener {
        void onAdd();
    }

    public void setListener(OnAddListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than 0 selects the top-anchored layout.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLevel(boolean level) {
        this.level = level;
        invalidate();
    }
}
