/*
 * Grid view that can be pulled past its top or bottom edge and that snaps a pull past the top back
 * to rest half a second after the finger lifts. Touch events schedule or cancel one shared reset
 * runnable on the view's handler. overScrollBy widens the allowed over-scroll as the current
 * offset grows.
 */
package com.bravotra.watermark.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/** 此类描述的是GridView里当滑到最上方或者最下方的时候，形成拉动下效果 */

public class BounceGridView extends GridView {

    // 定义一个runnable延时去设定scroll
    private Runnable resetScrollRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs later on the view's handler; a scroll that is already back at zero is left
            // alone.
            if (getScrollY() != 0) {
                // 去设定scroll为0
                scrollTo(0, 0);
            }
        }
    };

    public BounceGridView(Context context) {
        super(context);
        initView();
    }

    public BounceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BounceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // Removes the fading edge so no shading is drawn along the edges.
        setFadingEdgeLength(0);
        // 始终允许越界滚动
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a pull past the top (negative scrollY) is reset. Any earlier pending reset
                // is removed first, so one release leads to a single snap back. getHandler returns
                // null while the view is detached, and the catch keeps that from escaping the
                // touch handler.
                if (getScrollY() < 0) {
                    try {
                        // 通过Handler.post方法来允许一个Runnable去设定scroll
                        getHandler().removeCallbacks(resetScrollRunnable);
                        getHandler().postDelayed(resetScrollRunnable, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A new touch cancels a pending reset, so the view is not snapped back in the middle
            // of a drag.
            case MotionEvent.ACTION_DOWN: {
                try {
                    getHandler().removeCallbacks(resetScrollRunnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // The limit is the current over-scroll plus 20 divided by a speed factor, in integer
        // arithmetic. At scrollY 0 the speed is 1 and the limit is 20. At -30 the speed is 50 / 20
        // = 2 and the limit is 30 + 10 = 40. At -100 the speed is 6 and the limit is 103.
        int overScrollSpeed = Math.abs(scrollY) + 20;
        int speed = overScrollSpeed / 20;
        maxOverScrollY = Math.abs(scrollY) + 20 / speed;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        // Shifts the requested rectangle by the child's position minus the child's own scroll
        // before the base class works out the scroll needed.
        rectangle.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }
}
