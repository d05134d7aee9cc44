/*
 * Timeline scroller that draws a vertical indicator at a fixed screen position, halfParentWidth
 * from its left edge, over the scrolling content, and converts scroll offsets to progress through
 * duration and lineWidth. computeScroll reports each offset change to the ScrollProgressListener
 * instances and posts an end report 100 ms after the last change. dispatchTouchEvent counts
 * presses and schedules a long-press check. When that check fires on a press that is still held
 * and has not scrolled, it calls the LongPressListener, and 400 ms later it clears touching; after
 * that, events stop reaching the scroller and the move and up events go to that listener.
 * setCanTouch(false) stops both offset tracking and touch handling.
 */
package com.bravotra.videoframeenhanceuimodule.ui.widget;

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

import com.bravotra.videoframeenhanceuimodule.callback.ScrollProgressListener;
import com.bravotra.videoframeenhanceuimodule.callback.TouchActionListener;
import com.bravotra.videoframeenhanceuimodule.R;
import com.vecore.base.lib.utils.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimelineHorizontalScrollView extends HorizontalScrollView {
    /**
     * Screen x of the indicator; the constructor sets it to half the screen width, and bounds is
     * built around it.
     */
    private int halfParentWidth;
    /**
     * 10 px wide strip centred on halfParentWidth at the view's height; dispatchDraw draws nothing
     * until it exists.
     */
    private Rect bounds;
    private String caller;
    private boolean fromUser;
    /**
     * False right after a scroll end; the first offset change only sets it, and later changes
     * reach onScrollProgress.
     */
    private boolean scrollNotified;
    private int lastScrollX;
    public TouchActionListener viewTouchListener;
    private boolean hasMoved;
    private LongPressListener longListener;
    /**
     * Raw screen coordinates of the latest dispatched event, passed to onLong.
     */
    private int rawY;
    private int rawX;
    /**
     * Set on up or cancel, so a pending long-press check does nothing once the finger is lifted.
     */
    private boolean released;
    /**
     * Raised on each down and lowered by each long-press check, so only the check belonging to the
     * latest down brings it to zero.
     */
    private int pressCount;
    private Runnable scrollEndRunnable;
    /**
     * Indicator height from the thumb_line_height dimension; when it is above 0 it sets the
     * indicator's bottom in place of the view's bottom.
     */
    private int lineHeight;
    private Runnable resetRunnable;
    private Drawable handDrawable;
    private Context context;
    private Rect indicatorRect;
    private Paint indicatorPaint;
    private int duration;
    private double lineWidth;
    private final List<ScrollProgressListener> scrollListeners;
    private final Handler handler;
    private boolean touching;
    private int downX;
    /**
     * Scroll offset at touch down; hasMoved is set once the offset moves more than 10 px from it,
     * and that blocks the long press.
     */
    private int downScrollX;
    private Runnable longPressRunnable;
    /**
     * Set on each down and move; the long-press check clears it.
     */
    private boolean longPressPending;
    /**
     * Offset to apply at the next layout that changes the bounds; -1 means there is none.
     */
    private int preScrollX;
    private boolean canTouch;
    private boolean narrowIndicator = false;
    /**
     * When it is false, onTouchEvent consumes events without passing them to the scroll view.
     */
    private boolean superTouchEnabledFlag;
    public void addScrollListener(final ScrollProgressListener scrollProgressListener) {
        this.scrollListeners.add(scrollProgressListener);
    }

    public void scrollToPosition(final int scrollX, final boolean smooth) {
        // fromUser is set to true only when a scroll actually starts here; a touch down or move
        // clears it.
        if (this.getScrollX() != scrollX) {
            this.fromUser = true;
            if (smooth) {
                this.smoothScrollTo(scrollX, 0);
            } else {
                this.scrollTo(scrollX, 0);
            }
        }
    }

    public int toProgress(final int scrollX) {
        // Example: with lineWidth 1000 and duration 20000, scrollX 250 gives 250 / 1000 * 20000 =
        // 5000.
        final int progress = (int)(scrollX / this.lineWidth * this.duration);
        return progress;
    }

    public int progressToScroll(final int progress) {
        // Inverse of toProgress. The division is done in double, so duration 0 with a positive
        // progress gives infinity, which the cast turns into Integer.MAX_VALUE.
        final int scroll = (int)(progress * this.lineWidth / this.duration);
        return scroll;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // With touch disabled, offsets are not tracked, so no progress or end is reported.
        if (this.canTouch) {
            final int scrollX = this.getScrollX();
            if (this.lastScrollX != scrollX) {
                this.lastScrollX = scrollX;
                if (!this.hasMoved && Math.abs(this.downScrollX - scrollX) > 10) {
                    this.hasMoved = true;
                }
                // Scroll end is reported after 100 ms without further movement.
                this.handler.removeCallbacks(this.scrollEndRunnable);
                // The end is rescheduled even while a finger is down, so a finger held still also
                // ends the scroll after 100 ms.
                this.handler.postDelayed(this.scrollEndRunnable, 100L);
                // Both branches act the same way: they report progress once scrollNotified is set,
                // and otherwise only set it.
                if (!this.touching) {
                    if (this.scrollNotified) {
                        final int scrollY = this.getScrollY();
                        for (final ScrollProgressListener scrollProgressListener : this.scrollListeners) {
                            scrollProgressListener.onScrollProgress(this, scrollX, scrollY, this.fromUser);
                        }
                    } else {
                        this.scrollNotified = true;
                    }
                }
                else if (this.scrollNotified) {
                    final int scrollY2 = this.getScrollY();
                    final Iterator<ScrollProgressListener> iterator2 = this.scrollListeners.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onScrollProgress(this, scrollX, scrollY2, this.fromUser);
                    }
                }
                else {
                    this.scrollNotified = true;
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.bounds == null) {
            return;
        }
        // The filter clears no flags and adds anti-aliasing and bitmap filtering to everything
        // drawn after it.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The canvas uses scrolled content coordinates, so adding the offset keeps the indicator
        // at the same spot on screen. For example, halfParentWidth 540 with scroll 200 gives x
        // 740, and the indicator spans 735 to 739 at the default 4 px width.
        final int x = this.halfParentWidth + this.getScrollX();
        if (this.narrowIndicator) {
            final int left = x - 5;
            this.indicatorRect.set(left, this.bounds.top + CoreUtils.dip2px(this.context, (float)23), left + 4, this.bounds.bottom - CoreUtils.dip2px(this.context, (float)80));
            this.handDrawable.setBounds(this.indicatorRect);
            return;
        }
        final int left = x - 5;
        final int height = this.bounds.bottom - this.bounds.top;
        int top = this.bounds.top;
        // Views taller than 40 dp start the indicator 26 dp down; shorter views start it at the
        // top of bounds.
        if (height > CoreUtils.dip2px(this.context, (float)40)) {
            top = this.bounds.top + CoreUtils.dip2px(this.context, (float)26);
        }
        int width;
        // For the "osdtool" caller the indicator starts at the top edge.
        int top2 = 0;
        if ("osdtool".equals(this.caller)) {
            width = (int)this.getResources().getDimension(R.dimen.dp_3);
        }
        else {
            width = 4;
            top2 = top;
        }
        // With lineHeight set, the bottom is top + lineHeight in both cases, so the default
        // indicator is exactly lineHeight tall and the osdtool one also covers the space above
        // top.
        if (this.lineHeight > 0) {
            this.indicatorRect.set(left, top2, left + width, this.lineHeight + top);
        }
        else {
            // Without lineHeight, the indicator runs 3 dp past the bottom of bounds.
            this.indicatorRect.set(left, top2, width + left, this.bounds.bottom + CoreUtils.dip2px(this.context, (float)3));
        }
        canvas.drawRect(this.indicatorRect, this.indicatorPaint);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Raw coordinates are kept for every event, so the long-press check reports where the
        // finger was last.
        this.rawX = (int)motionEvent.getRawX();
        this.rawY = (int)motionEvent.getRawY();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ++this.pressCount;
            this.released = false;
            this.hasMoved = false;
            this.downScrollX = this.getScrollX();
            this.touching = true;
            // Posted on the view rather than on handler and not removed when the press ends; the
            // pressCount and released checks in the runnable decide whether it acts.
            this.postDelayed(this.longPressRunnable, ViewConfiguration.getLongPressTimeout());
        }
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.released = true;
        }
        // After a long press, move/up events go to the long-press listener instead of scrolling.
        if (!this.touching && this.longListener != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                this.longListener.onMove(motionEvent);
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                this.longListener.onUp();
            }
        }
        // Once resetRunnable has cleared touching after a long press, super.dispatchTouchEvent is
        // skipped and false is returned.
        return this.touching && super.dispatchTouchEvent(motionEvent);
    }

    public String getCaller() {
        return this.caller;
    }

    public int getHalfParentWidth() {
        return this.halfParentWidth;
    }

    public int getProgress() {
        return this.toProgress(this.getScrollX());
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        // Never intercepts, so child views receive touches first.
        return false;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Applied only on a layout that changed the bounds, then cleared so that later layouts
        // keep the current position.
        if (changed && this.preScrollX >= 0) {
            this.scrollToPosition(this.preScrollX, false);
            this.preScrollX = -1;
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the strip centred on halfParentWidth at the new height.
        this.bounds = new Rect(this.halfParentWidth - 5, 0, this.halfParentWidth + 5, this.getHeight());
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (!this.canTouch) {
            // Consumes the event while touch is disabled, with no listener calls and no scrolling.
            return true;
        }
        final int action = motionEvent.getAction();
        if (this.viewTouchListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                this.touching = true;
                this.downX = (int)motionEvent.getX();
                this.viewTouchListener.onActionDown();
                this.fromUser = false;
                this.longPressPending = true;
            }
            else if (action == MotionEvent.ACTION_MOVE && this.touching) {
                this.downX = (int)motionEvent.getX();
                this.viewTouchListener.onActionMove();
                this.fromUser = false;
                this.longPressPending = true;
            }
            else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && this.touching) {
                // onActionUp is skipped if the long-press timer handed a long press to the
                // LongPressListener after this press's last down or move.
                if (this.longPressPending) {
                    this.viewTouchListener.onActionUp();
                }
                this.downX = (int)motionEvent.getX();
            }
        }
        // Sent on every down, even when no touch listener is set, with false as the last argument.
        if (action == MotionEvent.ACTION_DOWN) {
            final Iterator<ScrollProgressListener> iterator = this.scrollListeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onScrollBegin(this, this.getScrollX(), this.getScrollY(), false);
            }
        }
        return !this.superTouchEnabledFlag || super.onTouchEvent(motionEvent);
    }

    public void setCaller(final String caller) {
        this.caller = caller;
    }

    public void setCanTouch(final boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public void setHalfParentWidth(final int halfParentWidth) {
        this.halfParentWidth = halfParentWidth;
        // getHeight may still be 0 before layout; onSizeChanged rebuilds bounds with the real
        // height.
        this.bounds = new Rect(this.halfParentWidth - 5, 0, this.halfParentWidth + 5, this.getHeight());
        this.invalidate();
    }

    public void setLineWidth(final int lineWidth) {
        this.lineWidth = lineWidth + 0.0;
    }

    public void setLongListener(final LongPressListener longListener) {
        this.longListener = longListener;
    }

    public void setPreScrollX(final int preScrollX) {
        this.preScrollX = preScrollX;
    }

    public void setProgress(final int progress) {
        // Defaults to a smooth scroll.
        this.setProgress(progress, true);
    }

    public void setViewTouchListener(final TouchActionListener viewTouchListener) {
        this.viewTouchListener = viewTouchListener;
    }

    public void setProgress(final int progress, final boolean smooth) {
        this.scrollToPosition(this.progressToScroll(progress), smooth);
    }

    public TimelineHorizontalScrollView(final Context context) {
        this(context, null, 0);
    }

    public TimelineHorizontalScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.caller = "other";
        // Starts true, so scrolls made before any touch report true as the last listener argument.
        this.fromUser = true;
        this.downX = 0;
        this.touching = false;
        this.longPressPending = false;
        this.preScrollX = -1;
        // Non-zero default, so toProgress does not divide by zero before setLineWidth is called.
        this.lineWidth = 1.0;
        BitmapFactory.decodeResource(this.getResources(), R.drawable.vepub_ve_hand_left);
        this.context = context;
        this.superTouchEnabledFlag = true;
        this.canTouch = true;
        this.scrollListeners = new ArrayList<ScrollProgressListener>();
        this.handler = new Handler();
        this.scrollEndRunnable = new Runnable() {
            @Override
            public void run() {
                TimelineHorizontalScrollView.this.scrollNotified = false;
                for (final ScrollProgressListener scrollProgressListener : TimelineHorizontalScrollView.this.scrollListeners) {
                    final TimelineHorizontalScrollView scrollView = TimelineHorizontalScrollView.this;
                    scrollProgressListener.onScrollEnd(scrollView, scrollView.getScrollX(), TimelineHorizontalScrollView.this.getScrollY(), TimelineHorizontalScrollView.this.fromUser);
                }
                TimelineHorizontalScrollView.this.fromUser = true;
            }
        };
        this.lineHeight = 0;
        // In edit mode the screen metrics are not read; otherwise any exception while reading them
        // becomes a RuntimeException.
        if (!this.isInEditMode()) {
            try {
                this.setHalfParentWidth(CoreUtils.getMetrics().widthPixels / 2);
            }
            catch (Exception ex) {
                throw new RuntimeException("SDK not initialized!");
            }
        }
        // Replaces the 0 set above, so the lineHeight > 0 branch of dispatchDraw applies whenever
        // the dimension is positive.
        this.lineHeight = this.getResources().getDimensionPixelSize(R.dimen.thumb_line_height);
        this.resetRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing touching makes dispatchTouchEvent send the remaining moves and the up
                // of the long-pressed gesture to the LongPressListener.
                TimelineHorizontalScrollView.this.touching = false;
                TimelineHorizontalScrollView.this.fromUser = true;
            }
        };
        this.indicatorRect = new Rect();
        (this.indicatorPaint = new Paint()).setColor(this.getResources().getColor(R.color.white));
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.indicatorPaint.setStrokeWidth(48.0f);
        this.indicatorPaint.setAntiAlias(true);
        this.handDrawable = this.getResources().getDrawable(R.drawable.vepub_line_hand);
        this.longPressRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: two downs before the first check fires leave pressCount at 2; the first
                // check lowers it to 1 and does nothing, and the second lowers it to 0 and may
                // fire.
                --TimelineHorizontalScrollView.this.pressCount;
                // Fires only for the latest press that is still held and has not scrolled.
                if (TimelineHorizontalScrollView.this.pressCount <= 0 && !TimelineHorizontalScrollView.this.released) {
                    if (!TimelineHorizontalScrollView.this.hasMoved && TimelineHorizontalScrollView.this.longListener != null) {
                        TimelineHorizontalScrollView.this.longPressPending = false;
                        TimelineHorizontalScrollView.this.longListener.onLong(TimelineHorizontalScrollView.this.rawX, TimelineHorizontalScrollView.this.rawY);
                        // touching stays true for 400 ms and is then cleared by resetRunnable;
                        // removing any earlier reset restarts that window.
                        TimelineHorizontalScrollView.this.performLongClick();
                        TimelineHorizontalScrollView.this.handler.removeCallbacks(TimelineHorizontalScrollView.this.resetRunnable);
                        TimelineHorizontalScrollView.this.handler.postDelayed(TimelineHorizontalScrollView.this.resetRunnable, 400L);
                    }
                }
            }
        };
    }

    /**
     * Receives a long press with the raw screen position of the last event, then the moves and the
     * up or cancel of the same gesture once touching has been cleared.
     */
    public interface LongPressListener
    {
        void onLong(final int rawX, final int rawY);

        void onMove(final MotionEvent event);

        void onUp();
    }
}
