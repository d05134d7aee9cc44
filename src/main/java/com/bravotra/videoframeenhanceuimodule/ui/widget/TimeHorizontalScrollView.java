/*
 * Horizontal scroller that maps its scroll offset to a progress value through duration and
 * lineWidth, and tells listeners when a scroll begins, progresses and ends. onTouchEvent and
 * dispatchTouchEvent set the touching, dragging and userScroll flags, and computeScroll reads them
 * on each offset change to decide what to report. Two delayed Handler tasks report the end of
 * movement: scrollEndRunnable after 400 ms without change, and scrollChangedRunnable, which sends
 * a final onScrollChanged 200 ms after the last change if no drag is in progress. Touch events are
 * also forwarded to scale and gesture detectors that callers supply.
 */
package com.bravotra.videoframeenhanceuimodule.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

import com.bravotra.videoframeenhanceuimodule.callback.ScrollChangeListener;
import com.bravotra.videoframeenhanceuimodule.callback.ScrollProgressListener;
import com.bravotra.videoframeenhanceuimodule.callback.TouchActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeHorizontalScrollView extends HorizontalScrollView {
    private boolean hasMoved;
    /**
     * Offset seen by the previous computeScroll; computeScroll acts only when the current offset
     * differs from it.
     */
    private int lastScrollX;
    /**
     * False until the first offset change after a scroll end; that first change is swallowed, and
     * only later changes reach onScrollProgress.
     */
    private boolean scrolling;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    public TouchActionListener viewTouchListener;
    public ScrollChangeListener scrollViewListener;
    public boolean clicked;
    private boolean intercept;
    /**
     * Passed to listeners as their last argument: cleared by a touch down or move, set by
     * scrollToPosition, and reset to true after each onScrollEnd.
     */
    private boolean userScroll;
    /**
     * X of the latest handled touch event in view coordinates; computeScroll compares the scroll
     * offset with it using a 10 px threshold.
     */
    private int downX;
    /**
     * Set on touch down, and after construction only releaseTouch clears it; while it is true
     * computeScroll reports nothing, and while it is false dispatchTouchEvent drops every event
     * except a down.
     */
    private boolean touching;
    private int duration;
    private float touchDownX;
    private float touchUpX;
    /**
     * Scroll width in pixels that spans the whole duration; it starts at 1.0 so that getProgress
     * does not divide by zero before setLineWidth is called.
     */
    private double lineWidth;
    private Runnable scrollEndRunnable;
    /**
     * True from touch down until up or cancel in onTouchEvent; while it is true the delayed
     * onScrollChanged is not scheduled.
     */
    private boolean dragging;
    private Runnable scrollChangedRunnable;
    private final List<ScrollProgressListener> scrollListeners;
    private final Handler handler;

    // Reports the settled scroll position once scrolling has been quiet for a short while.
    private void scheduleScrollChanged() {
        // Removing the pending task first means that each new change pushes the report back, so it
        // fires 200 ms after the last change.
        handler.removeCallbacks(scrollChangedRunnable);
        if (!dragging) {
            handler.postDelayed(scrollChangedRunnable, 200);
        }
    }
    public int progressToScroll(int progress) {
        // Example: with lineWidth 1000 and duration 20000, progress 5000 maps to 5000 * 1000 /
        // 20000 = 250 px. The division is done in double, so with duration 0 a positive progress
        // gives infinity, which the cast turns into Integer.MAX_VALUE.
        final int scroll = (int) (progress * lineWidth / duration);

        return scroll;
    }
    public void addScrollListener(final ScrollProgressListener scrollProgressListener) {
        scrollListeners.add(scrollProgressListener);
    }

    public void scrollToPosition(final int scrollX, final boolean smooth) {
        // When the view is already at the target offset, nothing scrolls and userScroll keeps its
        // previous value.
        if (this.getScrollX() != scrollX) {
            this.userScroll = true;
            if (smooth) {
                this.smoothScrollTo(scrollX, 0);
            } else {
                this.scrollTo(scrollX, 0);
            }
        }
    }

    public void removeScrollListener(final ScrollProgressListener scrollProgressListener) {
        this.scrollListeners.remove(scrollProgressListener);
    }

    public void releaseTouch() {
        this.touching = false;
        // Lowering lastScrollX by one makes the next computeScroll see a change even if nothing
        // moved, so the path that runs when no finger is down schedules the end and reports
        // progress; invalidate requests the redraw in which computeScroll runs.
        --this.lastScrollX;
        this.invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        final int scrollX = this.getScrollX();
        if (this.lastScrollX != scrollX) {
            this.lastScrollX = scrollX;
            if (!this.hasMoved && Math.abs(this.downX - scrollX) > 10) {
                this.hasMoved = true;
            }
            // Scroll end is reported after 400 ms without further movement.
            this.handler.removeCallbacks(this.scrollEndRunnable);
            // While a finger is down, no progress is reported and no end is scheduled.
            if (!this.touching) {
                this.handler.postDelayed(this.scrollEndRunnable, 400L);
                final int scrollY = this.getScrollY();
                if (this.scrolling) {
                    final Iterator<ScrollProgressListener> iterator = this.scrollListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onScrollProgress(this, scrollX, scrollY, this.userScroll);
                    }
                }
                else {
                    this.scrolling = true;
                }
            }
            this.scrollToPosition(scrollX, true);
            this.scheduleScrollChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.hasMoved = false;
            this.touching = true;
            // onTouchEvent handles the down here, before super dispatches the same event.
            this.onTouchEvent(motionEvent);
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Interception requested through setIntercept lasts only until the current gesture
            // ends.
            this.intercept = false;
        }
        // After releaseTouch has cleared touching, events are neither dispatched nor consumed
        // until the next down sets it again.
        return this.touching && super.dispatchTouchEvent(motionEvent);
    }

    public int getProgress() {
        // Inverse of progressToScroll: 250 px with lineWidth 1000 and duration 20000 gives 250 *
        // 20 = 5000.
        return (int)(this.getScrollX() * (this.duration / this.lineWidth));
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        if (this.scaleDetector != null) {
            this.scaleDetector.onTouchEvent(motionEvent);
        }
        // Children keep the gesture unless a caller has requested interception; the scale detector
        // also sees the events that pass through here.
        return this.intercept;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollViewListener != null) {
            final ScrollChangeListener scrollViewListener = this.scrollViewListener;
            // Immediate report with false as the last argument; the delayed report from
            // scrollChangedRunnable passes true.
            scrollViewListener.onScrollChanged(l, this.dragging, false);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Holds the raw action; 0, 2, 1 and 3 below are ACTION_DOWN, ACTION_MOVE, ACTION_UP and
        // ACTION_CANCEL.
        int downX = motionEvent.getAction();
        if (this.viewTouchListener != null) {
            if (downX == 0) {
                this.dragging = true;
                this.touching = true;
                this.downX = (int)motionEvent.getX();
                this.touchDownX = motionEvent.getX();
                this.viewTouchListener.onActionDown();
                this.userScroll = false;
                this.clicked = false;
            }
            else if (downX == 2 && this.touching) {
                this.touching = true;
                this.downX = (int)motionEvent.getX();
                this.viewTouchListener.onActionMove();
                this.userScroll = false;
                this.clicked = false;
            }
            else if ((downX == 1 || downX == 3) && this.touching) {
                // touching stays true after the up; only releaseTouch clears it.
                this.dragging = false;
                this.touchUpX = motionEvent.getX();
                // A release at the press position counts as a click.
                if (this.touchDownX == this.touchUpX) {
                    this.clicked = true;
                }
                else {
                    this.clicked = false;
                }
                this.viewTouchListener.onActionUp();
                this.downX = (int)motionEvent.getX();
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Sent on every down, even when no touch listener is set, always with false as the
            // last argument.
            final Iterator<ScrollProgressListener> iterator = this.scrollListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onScrollBegin(this, this.getScrollX(), this.getScrollY(), false);
            }
        }
        if (this.scaleDetector != null) {
            this.scaleDetector.onTouchEvent(motionEvent);
        }
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public void setGestureDetector(final GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.gestureDetector = new GestureDetector(this.getContext(), simpleOnGestureListener);
    }

    public void setIntercept(final boolean intercept) {
        this.intercept = intercept;
    }

    public void setLineWidth(final int lineWidth) {
        // Adding 0.0 stores the width as a double, so the progress divisions keep their fraction.
        this.lineWidth = lineWidth + 0.0;
    }

    public void setProgress(final int progress) {
        this.scrollToPosition((int)(progress * this.lineWidth / this.duration), true);
    }

    public void setScaleListener(final ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener) {
        this.scaleDetector = new ScaleGestureDetector(this.getContext(), simpleOnScaleGestureListener);
    }

    public void setScrollViewListener(final ScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setViewTouchListener(final TouchActionListener viewTouchListener) {
        this.viewTouchListener = viewTouchListener;
    }

    public TimeHorizontalScrollView(final Context context) {
        this(context, null, 0);
    }

    public TimeHorizontalScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts true, so scrolls made before any touch are reported with true.
        this.userScroll = true;
        this.downX = 0;
        this.touching = false;
        this.touchDownX = 0.0f;
        this.touchUpX = -1.0f;
        this.clicked = false;
        this.intercept = false;
        this.duration = 0;
        this.lineWidth = 1.0;
        this.scrollEndRunnable = new Runnable() {
            @Override
            public void run() {
                TimeHorizontalScrollView.this.scrolling = false;
                for (final ScrollProgressListener scrollProgressListener : TimeHorizontalScrollView.this.scrollListeners) {
                    final TimeHorizontalScrollView scrollView = TimeHorizontalScrollView.this;
                    scrollProgressListener.onScrollEnd(scrollView, scrollView.getScrollX(), TimeHorizontalScrollView.this.getScrollY(), TimeHorizontalScrollView.this.userScroll);
                }
                // The flag is reset only after every listener has seen the value for the scroll
                // that just ended.
                TimeHorizontalScrollView.this.userScroll = true;
            }
        };
        this.scrollChangedRunnable = new Runnable() {
            @Override
            public void run() {
                final ScrollChangeListener scrollViewListener = TimeHorizontalScrollView.this.scrollViewListener;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(TimeHorizontalScrollView.this.getScrollX(), TimeHorizontalScrollView.this.dragging, true);
                }
            }
        };
        this.dragging = false;
        this.scrollListeners = new ArrayList<ScrollProgressListener>();
        // Handler() binds to the Looper of the thread that builds the view, so both delayed tasks
        // run on that thread.
        this.handler = new Handler();
    }
}
