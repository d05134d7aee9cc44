/*
 * Timeline scroller that draws a fixed playhead line at the middle of its parent over the scrolled
 * content and reports scroll begin, progress and end to registered ScrollListeners. computeScroll
 * checks scrollX each frame and sends an end report 100 ms after the last change. scrollIdle tells
 * listeners whether the scroll came from code (true) or from touch (false). dispatchTouchEvent
 * also runs a long-press timer: if it fires with the finger neither lifted nor moved, the
 * LongPressListener is called, and once touchDown is later cleared, moves and lifts go to that
 * listener instead of scrolling. Times and pixels convert through duration and lineWidthScale.
 */
package com.bravotra.watermark.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

import com.bravotra.watermark.R;
import com.bravotra.watermark.callback.ScrollListener;
import com.bravotra.watermark.callback.TouchListener;
import com.vecore.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public class TimelineHorizontalScrollView extends HorizontalScrollView {

    private boolean scrollIdle = true;
    private String caller = "other";

    /**
     * Runs after 100 ms with no scroll change. It reports the final offset, clears scrollStarted
     * so the next change counts as a new start, and resets scrollIdle to true.
     */
    private Runnable scrollEndRunnable = new Runnable() {
        @Override
        public void run() {
            scrollStarted = false;
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollEnd(TimelineHorizontalScrollView.this,
                        getScrollX(), getScrollY(), scrollIdle);
            }
            scrollIdle = true;
        }
    };
    private int lastScrollX;

    private LongPressListener longListener;
    private boolean released;
    /**
     * Counts downs whose long-press timer has not run yet. Each timer decrements it, and only the
     * one that brings it to zero or below may fire, so rapid repeated presses can only trigger on
     * the last one.
     */
    private int pressCount;
    private boolean moved;
    private int downScrollX;
    private int rawX;
    private int rawY;

    private int lineHeight = 0;// 线的高度变化
    private Handler handler;
    /**
     * Clears touchDown 400 ms after a long press, so dispatchTouchEvent then sends further moves
     * and lifts to the LongPressListener.
     */
    private Runnable resetTouchRunnable = new Runnable() {
        @Override
        public void run() {
            touchDown = false;
            scrollIdle = true;
        }
    };

    private int touchDownX = 0, halfParentWidth;
    private Context context;

    /**
     * is horizontal scroll view is current touching
     */
    private boolean touchDown = false, scrollStarted, longPressPending = false;
    private boolean canTouch = true;
    private final List<ScrollListener> scrollListeners;

    /**
     * Pending initial offset, applied on the next layout that changes the bounds; -1 means none.
     */
    private int preScrollX = -1;

    /**
     * the rect of the drawn line
     */
    private Rect lineRect;

    /**
     * the paint use draw
     */
    private Paint linePaint;
    /**
     * false:line; true:image
     */
    private boolean useHandle = false;

    public TouchListener viewTouchListener;
    private boolean touchEnabled;
    private Drawable handDrawable;

    /**
     * the rect contains line-position bounds
     */
    private Rect lineBounds;

    public TimelineHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TimelineHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineHorizontalScrollView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        BitmapFactory.decodeResource(getResources(), R.drawable.vepub_ve_hand_left);
        this.context = context;
        linePaint = new Paint();
        lineRect = new Rect();
        touchEnabled = true;
        canTouch = true;
        scrollListeners = new ArrayList<ScrollListener>();
        handler = new Handler();
        // Centres the line on half the screen width taken from CoreUtils metrics; any failure
        // there is rethrown as a RuntimeException. Layout previews skip this step.
        if (!isInEditMode()) {
            try {
                setHalfParentWidth(CoreUtils.getMetrics().widthPixels / 2);
            } catch (Exception e) {
                throw new RuntimeException("SDK not initialized!");
            }
        }
        lineHeight = getResources().getDimensionPixelSize(R.dimen.thumb_line_height);
        linePaint.setColor(getResources().getColor(R.color.white));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(48f);
        linePaint.setAntiAlias(true);
        handDrawable = getResources().getDrawable(R.drawable.vepub_line_hand);

        longPressRunnable = new Runnable() {

            @Override
            public void run() {
                pressCount--;
                // Example: two quick downs raise pressCount to 2. The first timer drops it to 1
                // and does nothing; the second drops it to 0 and fires only if the finger is still
                // down and scrolling has not set moved.
                if (pressCount <= 0 && !released && !moved) {
                    if (longListener != null) {
                        longPressPending = false;
                        longListener.onLong(rawX, rawY);
                        performLongClick();
                        // The reset is scheduled only when a long-press listener is set; without
                        // one, touchDown stays true.
                        handler.removeCallbacks(resetTouchRunnable);
                        handler.postDelayed(resetTouchRunnable, 400);
                    }
                }
            }
        };
    }

    /**
     * Marks programmatic scrolls as idle, so the progress and end callbacks carry true. Does
     * nothing when already at the position.
     */
    public void scrollToPosition(int position, boolean smooth) {
        if (getScrollX() != position) {
            scrollIdle = true;
            if (smooth) {
                smoothScrollTo(position, 0);
            } else {
                scrollTo(position, 0);
            }
        }
    }

    private int duration = 0;
    private double lineWidthScale = 1;

    public int pixelToTime(int pixel) {
        // Converts as pixel / lineWidthScale * duration. With duration 1000 and line width 2000,
        // pixel 500 gives 250.
        return (int) (pixel / lineWidthScale * duration);
    }

    public int timeToPixel(int time) {
        // Inverse of pixelToTime: time 250 maps back to 250 * 2000 / 1000 = 500. A duration of 0
        // gives an infinite or NaN double, which the cast turns into Integer.MAX_VALUE or 0.
        return (int) (time * lineWidthScale / duration);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While touch is disabled no scroll callbacks are sent and lastScrollX is not updated, so
        // the first frame after re-enabling reports any change made in the meantime.
        if (!canTouch) {
            return;
        }
        int currentX = getScrollX();
        if (lastScrollX != currentX) {
            lastScrollX = currentX;
            if (!moved) {
                if (Math.abs(downScrollX - currentX) > 10)
                    moved = true;
            }
            // The end report is scheduled again 100 ms out on every change, whether or not a
            // finger is down, so it can fire during a paused drag.
            handler.removeCallbacks(scrollEndRunnable);
            handler.postDelayed(scrollEndRunnable, 100);
            // Both branches behave the same: the first change after an end only sets
            // scrollStarted, and later changes report progress.
            if (!touchDown) {
                if (scrollStarted) {
                    int currentY = getScrollY();
                    for (ScrollListener scrollListener : scrollListeners) {
                        scrollListener.onScrollProgress(this, currentX,
                                currentY, scrollIdle);
                    }
                } else
                    scrollStarted = true;
            } else {
                // 滚动进度
                if (scrollStarted) {
                    int currentY = getScrollY();
                    for (ScrollListener scrollListener : scrollListeners) {
                        scrollListener.onScrollProgress(this, currentX,
                                currentY, scrollIdle);
                    }
                } else
                    scrollStarted = true;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineBounds != null) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // The line sits at halfParentWidth in visible coordinates, and adding scrollX converts
            // that to content coordinates. For example, halfParentWidth 540 and scrollX 100 put
            // the left edge at 635 after the 5 px shift.
            int position = getScrollX() + halfParentWidth;
            if (useHandle) {
                position -= 5;
                int top = lineBounds.top + CoreUtils.dip2px(context, 23);
                int bottom = lineBounds.bottom - CoreUtils.dip2px(context, 80);
                lineRect.set(position, top, position + 4, bottom);
                handDrawable.setBounds(lineRect);
            } else {
                position -= 5;
                int top = lineBounds.top;
                if (lineBounds.bottom - lineBounds.top > CoreUtils.dip2px(
                        context, 40)) {
                    top = lineBounds.top + CoreUtils.dip2px(context, 26);
                }
                // for "osdtool" the line starts at the view's top
                int lineTop = 0;
                int width;
                // For the osdtool caller the line runs from the view's top and uses the dp_3
                // width. Other callers start it at the computed top with a 4 px width.
                if ("osdtool".equals(caller)){
                    width = (int) getResources().getDimension(R.dimen.dp_3);
                } else {
                    width = 4;
                    lineTop = top;
                }
                // A positive lineHeight gives a fixed-length line starting at top; otherwise the
                // line reaches 3 dp past the bottom of the bounds.
                if (lineHeight > 0) {
                    lineRect.set(position, lineTop, position + width, top
                            + lineHeight);
                } else {
                    lineRect.set(position, lineTop, position + width, lineBounds.bottom + CoreUtils.dip2px(context, 3));
                }
                canvas.drawRect(lineRect, linePaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are kept for the long-press callback.
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressCount++;
            released = false;
            moved = false;
            downScrollX = getScrollX();
            touchDown = true;
            // Every down schedules a timer at the system long-press timeout. Nothing here cancels
            // it; pressCount and the released and moved flags decide whether it acts.
            postDelayed(longPressRunnable,
                    ViewConfiguration.getLongPressTimeout());
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            released = true;
        }
        // touchDown is cleared only by resetTouchRunnable, after a handled long press. From then
        // on, moves and lifts go to the long-press listener and the super dispatch is skipped
        // until the next down.
        if (!touchDown) {
            if (longListener != null) {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    longListener.onMove(ev);
                } else if (ev.getAction() == MotionEvent.ACTION_UP
                        || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    longListener.onUp();
                }
            }
        }
        return touchDown && super.dispatchTouchEvent(ev);
    }

    public String getCaller() {
        return caller;
    }

    public int getHalfParentWidth() {
        return halfParentWidth;
    }

    public int getProgress() {
        return pixelToTime(getScrollX());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.HorizontalScrollView#onInterceptTouchEvent(android
     * .view.MotionEvent)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children get touches first and this view's onTouchEvent only sees
        // events that no child consumes.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Applies preScrollX once, without animation, after a layout pass that changed the bounds,
        // then clears it.
        if (changed) {
            if (preScrollX >= 0) {
                scrollToPosition(preScrollX, false);
                preScrollX = -1;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the 10 px line bounds with the new height, since setHalfParentWidth may have
        // run while getHeight was still 0.
        super.onSizeChanged(w, h, oldw, oldh);
        // set line position
        lineBounds = new Rect(halfParentWidth - 5, 0, halfParentWidth + 5,
                getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With touch disabled, every event is consumed without scrolling or callbacks.
        if (!canTouch) {
            return true;
        }
        int action = ev.getAction();
        if (viewTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                touchDown = true;
                touchDownX = (int) ev.getX();
                viewTouchListener.onActionDown();
                scrollIdle = false;// 暂停滚动引发的事件
                // The long-press timer clears longPressPending when it hands a long press to the
                // LongPressListener, so onActionUp is skipped if that happened after the last down
                // or move.
                longPressPending = true;
            } else if (action == MotionEvent.ACTION_MOVE && touchDown) {
                touchDownX = (int) ev.getX();
                viewTouchListener.onActionMove();
                scrollIdle = false;// 暂停滚动引发的事件
                longPressPending = true;
            } else if (((action == MotionEvent.ACTION_UP)
                    || (action == MotionEvent.ACTION_CANCEL)) && touchDown) {
                if (longPressPending) {
                    viewTouchListener.onActionUp();
                }
                touchDownX = (int) ev.getX();
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            scrollIdle = false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            for (ScrollListener scrollListener : scrollListeners) {
                scrollListener.onScrollBegin(this, getScrollX(), getScrollY(),
                        false);
            }
        }
        // When touchEnabled is false, events are consumed without scrolling.
        if (touchEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * set scroll view caller module
     *
     * @param caller the module which calls this scrollView
     */
    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    /**
     * set the parent view's half width
     *
     * @param halfWidth the parent view's half width
     */
    public void setHalfParentWidth(int halfWidth) {
        // Moves the line and redraws. getHeight may still be 0 before layout; onSizeChanged later
        // rebuilds the bounds with the real height.
        halfParentWidth = halfWidth;
        lineBounds = new Rect(halfParentWidth - 5, 0, halfParentWidth + 5,
                getHeight());
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidthScale = lineWidth + 0.0;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private Runnable longPressRunnable;

    public void setLongListener(LongPressListener l) {
        longListener = l;
    }

    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * for initial use
     *
     * @param preScroll the previous position
     */
    public void setPreScrollX(int preScroll) {
        // Takes effect only at the next layout that changes the bounds; see onLayout.
        preScrollX = preScroll;
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    public void setViewTouchListener(TouchListener viewTouchListener) {
        this.viewTouchListener = viewTouchListener;
    }

    public interface LongPressListener {

        void onLong(int rawx, int rawy);

        void onMove(MotionEvent ev);

        void onUp();
    }

    public void setProgress(int progress, boolean smooth) {
        // Converts time to pixels with timeToPixel before scrolling; the one-argument overload
        // passes smooth as true.
        int x = timeToPixel(progress);
        scrollToPosition(x, smooth);
    }
}
