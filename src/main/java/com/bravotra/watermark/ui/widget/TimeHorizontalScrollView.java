/*
 * Horizontal scroller that turns scroll changes and touches into listener callbacks. computeScroll
 * checks scrollX each frame, reports begin, progress and end to every registered ScrollListener,
 * and sends a delayed extra notice to the ScrollChangeListener. Touch handling records whether a
 * finger is down, which decides whether the end callback is scheduled, and marks a tap when down
 * and up land on the same x. scrollEnabledFlag is cleared by touches and set back to true by
 * programmatic scrolls or at scroll end, so listeners can tell the two apart. Progress maps
 * scrollX to time through duration and lineWidthScale.
 */
package com.bravotra.watermark.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

import com.bravotra.watermark.callback.ScrollChangeListener;
import com.bravotra.watermark.callback.ScrollListener;
import com.bravotra.watermark.callback.TouchListener;

import java.util.ArrayList;
import java.util.List;

public class TimeHorizontalScrollView extends HorizontalScrollView {
    private ScaleGestureDetector scaleDetector;// 手势拖动缩放
    private boolean scrollEnabledFlag = true;
    /**
     * Runs once scrolling has been still for the debounce delay. It reports the final offset with
     * the current flag, then resets the flag to true for the next scroll.
     */
    private Runnable scrollEndRunnable = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollEnd(TimeHorizontalScrollView.this, getScrollX(), getScrollY(),
                        scrollEnabledFlag);
            }
            scrollEnabledFlag = true;
        }
    };
    private int lastScrollX;
    private GestureDetector gestureDetector;
    private int lastTouchX = 0;
    private boolean touching = false;
    /**
     * Set once scrollX strays more than 10 px from lastTouchX, and cleared on every ACTION_DOWN.
     */
    private boolean scrolledFar;
    private float downX = 0;
    private float upX = -1;
    public boolean clicked = false;//点击
    public ScrollChangeListener scrollViewListener;
    private boolean intercepting = false;
    private boolean scrolling;
    private int duration = 0;
    public TouchListener viewTouchListener;
    private double lineWidthScale = 1;

    /**
     * Delayed ScrollChangeListener notice with a third argument of true. The per-frame reports
     * from onScrollChanged pass false.
     */
    private Runnable scrollChangedRunnable = new Runnable() {
        @Override
        public void run() {
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(getScrollX(), scrolling2, true);
            }
        }
    };
    /**
     * True from ACTION_DOWN until UP or CANCEL in onTouchEvent, and only updated while a
     * viewTouchListener is set.
     */
    private boolean scrolling2 = false;

    /**
     * Each call cancels the pending notice and, when no finger is down, schedules it again 200 ms
     * out, so it runs once after the last change. While touching, nothing is queued.
     */
    private void postScrollChanged() {
        handler.removeCallbacks(scrollChangedRunnable);
        if (!scrolling2) {
            handler.postDelayed(scrollChangedRunnable, 200);
        }
    }

    /**
     * add scroll listener
     *
     * @param listener
     */
    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * scroll to target position
     *
     * @param position
     * @param smooth
     */
    public void scrollToPosition(int position, boolean smooth) {
        // Does nothing when already at the position; otherwise it marks the coming scroll as
        // code-driven (flag true) before moving.
        if (getScrollX() != position) {
            scrollEnabledFlag = true;
            if (smooth) {
                smoothScrollTo(position, 0);
            } else {
                scrollTo(position, 0);
            }
        }
    }

    /**
     * remove added scroll listener
     *
     * @param listener
     */
    public void removeScrollListener(ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /**
     * Clears touching and moves lastScrollX back by one. The next computeScroll, requested through
     * invalidate, then sees a difference and schedules the end callback even if the view has not
     * moved: for example, lastScrollX 300 becomes 299 while scrollX is still 300.
     */
    public void finishTouch() {
        touching = false;
        lastScrollX -= 1;
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        int currentX = getScrollX();
        // Only acts on frames where scrollX changed since the last call.
        if (lastScrollX != currentX) {
            lastScrollX = currentX;
            if (!scrolledFar) {
                if (Math.abs(lastTouchX - currentX) > 10)
                    scrolledFar = true;
            }
            // Every change cancels the pending end callback, and it is only scheduled again while
            // not touching. The end report therefore waits until the finger is lifted and
            // scrolling then stays still for 400 ms.
            handler.removeCallbacks(scrollEndRunnable);
            if (!touching) {
                handler.postDelayed(scrollEndRunnable, 400);
                int currentY = getScrollY();
                // The first change after an end only sets scrolling; progress is reported from the
                // second change on.
                if (scrolling) {
                    for (ScrollListener scrollListener : scrollListeners) {
                        scrollListener.onScrollProgress(this, currentX, currentY, scrollEnabledFlag);
                    }
                } else
                    scrolling = true;
            }
            scrollToPosition(currentX, true);
            postScrollChanged();
        }
    }


    private Handler handler;
    private final List<ScrollListener> scrollListeners;

    public TimeHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TimeHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollListeners = new ArrayList<ScrollListener>();
        handler = new Handler();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN turns touch handling back on and is passed to onTouchEvent directly, before
        // the super dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrolledFar = false;
            touching = true;
            onTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP ||
                ev.getAction() == MotionEvent.ACTION_CANCEL) {
            intercepting = false;
        }
        // When touching is false the super dispatch is skipped entirely, so after finishTouch the
        // view ignores events until the next ACTION_DOWN.
        return touching && super.dispatchTouchEvent(ev);


    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, scrolling2, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        // Intercepts only while setIntercept(true) is in effect; dispatchTouchEvent clears the
        // flag on UP or CANCEL. The scale detector still sees every event, so pinches work over
        // children.
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Touch state, tap detection and the clearing of scrollEnabledFlag are only tracked when a
        // viewTouchListener is set.
        if (viewTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                scrolling2 = true;
                touching = true;
                lastTouchX = (int) ev.getX();

                downX = ev.getX();
                viewTouchListener.onActionDown();
                scrollEnabledFlag = false;// 暂停滚动引发的事件
                clicked = false;
            } else if (action == MotionEvent.ACTION_MOVE && touching) {
                touching = true;
                lastTouchX = (int) ev.getX();
                viewTouchListener.onActionMove();
                scrollEnabledFlag = false;// 暂停滚动引发的事件
                clicked = false;
            } else if (((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) && touching) {
                scrolling2 = false;
                upX = ev.getX();
                // A tap needs exactly equal float x at down and up; any movement, however small,
                // counts as a drag.
                if (downX == upX) {
                    clicked = true;
                } else {
                    clicked = false;
                }
                viewTouchListener.onActionUp();
                lastTouchX = (int) ev.getX();
            }
        }
        // Begin is reported on every ACTION_DOWN with the flag false, whether or not a
        // viewTouchListener is set.
        if (action == MotionEvent.ACTION_DOWN) {
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollBegin(this, getScrollX(), getScrollY(), false);
            }
        }
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(ev);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置缩放监听事件
     *
     * @param listener
     */
    public void setScaleListener(ScaleGestureDetector.SimpleOnScaleGestureListener listener) {
        scaleDetector = new ScaleGestureDetector(getContext(), listener);
    }

    public void setScrollViewListener(ScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    public void setIntercept(boolean intercept) {
        intercepting = intercept;
    }


    public void setLineWidth(int lineWidth) {
        this.lineWidthScale = lineWidth + 0.0;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setViewTouchListener(TouchListener viewTouchListener) {
        this.viewTouchListener = viewTouchListener;
    }

    public void setGestureDetector(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    /**
     * Maps the scroll offset to time as scrollX * duration / lineWidthScale. With duration 1000
     * and line width 2000, scrollX 500 gives 250.
     */
    public int getProgress() {
        return (int) (getScrollX() * (duration / lineWidthScale));
    }

    public void setProgress(int progress) {
        // Inverse of getProgress: with the same values, progress 250 scrolls smoothly to 250 *
        // 2000 / 1000 = 500. A duration of 0 makes the double division infinite or NaN, which the
        // cast turns into Integer.MAX_VALUE or 0.
        scrollToPosition((int) (progress * lineWidthScale / duration), true);
    }

    public int toTime(int distance) {
        // Scales distance by duration / lineWidthScale, the same factor getProgress uses, so with
        // the example values 500 becomes 250.
        return (int) (distance * (duration / lineWidthScale));
    }
}
