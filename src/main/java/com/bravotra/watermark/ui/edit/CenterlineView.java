/*
 * Draws a white vertical center line and keeps a right-aligned hit area for adding media; the
 * drawable is decoded only to size that area. The area's vertical position and the line's
 * placement depend on the mode. The hit rectangle is recomputed on every onDraw, and onTouchEvent
 * tests single-finger presses against it, calling the OnAddListener on a hit. Before the first
 * draw the rectangle is empty, so no press matches. setMode and setLevel store their flag and
 * invalidate, so the next draw switches layout or adds the red diagonal.
 */
package com.bravotra.watermark.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravotra.watermark.util.DisplayConfig;
import com.bravotra.watermark.R;
import com.vecore.base.lib.utils.CoreUtils;

public class CenterlineView extends View {

    private Context context;
    /**
     * 0 selects the bottom-anchored layout and any other value selects the top-anchored one; it
     * starts at 1.
     */
    private int mode;
    private Paint linePaint;
    private Bitmap addBitmap;
    private Rect addRect = new Rect();

    private int margin = 0;
    private int areaHeight = 0;
    private int lineHeight = 0;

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
        mode = 1;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.WHITE);
        areaHeight = DisplayConfig.thumbWidth;
        margin = DisplayConfig.thumbMaxSize / 2;

        addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vepub_add_media);
        lineHeight = getResources().getDimensionPixelSize(R.dimen.thumb_line_height);

        levelPaint.setStrokeWidth(6);
        levelPaint.setColor(ContextCompat.getColor(context, R.color.red));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = getWidth() / 2f;

        if (mode == 0) {
            // Mode 0: the line ends margin pixels above the bottom edge and runs 54dp upward.
            canvas.drawLine(x, getHeight() - margin - CoreUtils.dip2px(context, 54), x, getHeight() - margin, linePaint);

            // 计算 “添加” 图标的点击区域
            float addTop = (areaHeight - addBitmap.getHeight()) / 2f + margin * 2;
            // Example: with areaHeight 100, an icon 60px high and margin 40, the top is 20 + 80 =
            // 100, so the area spans y 100 to 160 at the right edge.
            addRect.set(getWidth() - addBitmap.getWidth(), (int)addTop, getWidth(), (int)(addTop + addBitmap.getHeight()));
        } else {
            // Other modes: the line starts 26dp from the top and is lineHeight long.
            canvas.drawLine(x, CoreUtils.dip2px(context, 26), x, CoreUtils.dip2px(context, 26) + lineHeight, linePaint);

            // 计算 “添加” 图标的点击区域
            float addTop = (areaHeight - addBitmap.getHeight()) / 2f + margin;
            // Same centering as mode 0 but offset by one margin instead of two; with the numbers
            // above, the top is 60 instead of 100.
            addRect.set(getWidth() - addBitmap.getWidth(), (int)addTop, getWidth(), (int)(addTop + addBitmap.getHeight()));

            // 绘制 斜线
            if (level) {
                // The start y uses integer division: on a 503px-tall view the line runs from y=100
                // at the left edge to y=493 at the right.
                canvas.drawLine(0, getHeight() / 5, getWidth(), getHeight() - 10, levelPaint);
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private OnAddListener listener;

    public void setListener(OnAddListener listener) {
        this.listener = listener;
    }

    /**
     * 事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP this view receives is reported as a click, whether or not the press hit
        // the add area.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }

        // Returning false for a DOWN outside the area, with no listener or with several pointers,
        // means the rest of that gesture is not delivered to this view.
        if (event.getPointerCount() == 1 && listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX(), y = (int) event.getY();

                if (addRect.contains(x, y)) {
                    listener.onAdd();

                    // Consuming the DOWN keeps the gesture here, so its UP arrives later and
                    // reaches performClick.
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Receives the press on the add area. It is called on ACTION_DOWN, not on release.
     */
    public interface OnAddListener {
        /**
         * 添加
         */
        void onAdd();
    }

    /**
     * 设置绘制模式
     *
     * @param mode 模式，0 或其他值
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * 设置是否绘制斜线
     *
     * @param level 是否绘制斜线
     */
    public void setLevel(boolean level) {
        this.level = level;
        invalidate();
    }
}
