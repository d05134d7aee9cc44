/*
 * A GridView whose content can be pulled past its edges with growing resistance, and which jumps
 * back to the top after a downward pull past its start is released. overScrollBy shrinks the
 * allowed over-scroll as the offset grows. onTouchEvent posts resetScrollRunnable 500 ms after
 * release, and a new touch cancels that pending reset.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 仿IOS回弹GridView
 */
public class BounceGridView extends GridView {
    /**
     * Runs on the view's Handler after a release and jumps straight back to offset zero, with no
     * animation; it does nothing if the offset is already zero.
     */
    private Runnable resetScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != 0) {
                scrollTo(0, 0);
            }
        }
    };

    public BounceGridView(Context context) {
        super(context);
        initView();
    }

    public BounceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BounceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // 去掉滑到顶部和底部的黑色阴影(fading)
        setFadingEdgeLength(0);

        // ALWAYS lets overScrollBy move the content past its edges even when every item fits,
        // which the bounce depends on.
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {// 手指按下时，内容会产生变化，故停止回弹并移除回调
                try {
                    // The catch keeps a failure here, such as getHandler() returning null while
                    // the view is not attached, from breaking touch handling.
                    getHandler().removeCallbacks(resetScrollRunnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {// 手指抬起时，会发生回弹
                // Only a negative offset, where the content was dragged down past its top,
                // schedules the reset; removing it first leaves at most one reset pending.
                if (getScrollY() < 0) {
                    try {
                        getHandler().removeCallbacks(resetScrollRunnable);
                        getHandler().postDelayed(resetScrollRunnable, 500);
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The allowed over-scroll is the current offset plus a margin that shrinks in integer
        // steps. Offset 0 gives 0 + 20/1 = 20, offset 30 gives 30 + 20/2 = 40, and offset 100
        // gives 100 + 20/6 = 103. From offset 400 the margin is 20/21 = 0, so the content stops
        // moving.
        int maxOverScrollY2 = Math.abs(scrollY) + 20
                / ((20 + Math.abs(scrollY)) / 20);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY2,
                isTouchEvent);
    }

    /**
     * 将子View的矩形换算到本View的坐标后再请求显示
     */
    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect,
                                                 boolean immediate) {
        rect.offset(child.getLeft() - child.getScrollX(), child.getTop()
                - child.getScrollY());
        return super.requestChildRectangleOnScreen(child, rect, immediate);
    }
}
