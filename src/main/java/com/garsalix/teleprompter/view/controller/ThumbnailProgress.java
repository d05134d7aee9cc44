/*
 * A horizontally scrolling thumbnail strip whose scroll offset maps to a progress value, with an
 * indicator bar drawn half a display width from the view's left edge. The content layout is padded
 * by that same amount on both sides, so the first and last thumbnail pixels can reach the
 * indicator. Scroll position and progress convert through pixelsPerUnit, optionally reversed. A
 * user scroll is reported on finger up, and setProgress scrolls the strip unless a finger is down.
 * Both directions wait for onLayout to give a positive maxScrollX.
 */
package com.garsalix.teleprompter.view.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.util.ThreadPoolManager2;

import java.util.ArrayList;

public class ThumbnailProgress extends HorizontalScrollView {
    /**
     * Half the display width in pixels, used as both side paddings and the indicator's x, so
     * scroll 0 puts the start of the thumbnails under the indicator.
     */
    public int edgeOffset;
    private Paint indicatorPaint;
    protected RectF indicatorRect;
    private ProgressListener progressListener;
    private float barWidth;
    private LinearLayout content;
    /**
     * Pixels per progress unit; progress is the scroll offset divided by this.
     */
    protected float pixelsPerUnit;
    /**
     * Scrollable length of the thumbnails, recomputed on each layout. It stays 0 until the first
     * layout, so progress is neither reported nor applied before then.
     */
    private int maxScrollX;
    /**
     * True from down until up or cancel; setProgress is ignored meanwhile so outside updates do
     * not fight the finger.
     */
    private boolean touching;
    /**
     * When set, progress runs right to left, with progress 0 at maxScrollX.
     */
    private boolean reversed;
    private int contentTopMargin;
    private Runnable scrollCheckTask;

    public ThumbnailProgress(Context context) {
        this(context, null);
    }

    public ThumbnailProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        touching = false;
        reversed = false;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThumbnailProgress);
        barWidth = ta.getDimension(2, 6);
        int paddingV = (int) ta.getDimension(5, 6);
        ta.getDimension(6, 150);
        contentTopMargin = (int) ta.getDimension(0, 0);
        int barColor = ta.getColor(1, Color.WHITE);
        ta.getColor(4, Color.parseColor("#34364D"));
        ta.getColor(3, Color.parseColor("#313349"));
        ta.recycle();

        edgeOffset = getResources().getDisplayMetrics().widthPixels / 2;

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        indicatorPaint.setColor(barColor);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setStrokeWidth(barWidth);

        // getHeight is still 0 here; the rect is reset on every draw.
        indicatorRect = new RectF(edgeOffset, 0, edgeOffset + barWidth, getHeight());

        content = new LinearLayout(context);
        content.setVerticalGravity(Gravity.NO_GRAVITY);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayoutParams.setMargins(0, contentTopMargin, 0, 0);
        content.setLayoutParams(contentLayoutParams);
        content.setPadding(edgeOffset, paddingV, edgeOffset, paddingV);

        addView(content);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Adding scrollX keeps the indicator at a fixed spot on screen. It starts below
        // contentTopMargin and runs to the bottom.
        indicatorRect.set(getScrollX() + edgeOffset, contentTopMargin, getScrollX() + edgeOffset + barWidth, getHeight());
        canvas.drawRoundRect(indicatorRect, barWidth / 2, barWidth / 2, indicatorPaint);
    }

    /**
     * The right end of the thumbnails in content coordinates, without the trailing padding.
     */
    protected int getThumbnailEndX() {
        return content.getRight() - content.getPaddingRight();
    }

    protected int getThumbnailStartX() {
        return content.getPaddingLeft();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: content right 2080 with 540 padding on each side gives end 1540 and start 540,
        // so maxScrollX is 1000.
        maxScrollX = getThumbnailEndX() - getThumbnailStartX();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes any pending scroll task from the shared pool once the view leaves the window.
        ThreadPoolManager2.getInstance().remove(scrollCheckTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view swallows every touch, so it never scrolls.
        if (!isEnabled()) return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            // Progress is reported only on release, from the scroll position at that moment.
            // Example: scrollX 300 and pixelsPerUnit 0.1 give 3000. Reversed with maxScrollX 1000,
            // the same position gives 7000.
            case MotionEvent.ACTION_UP:
                touching = false;
                if (maxScrollX > 0) {
                    if (reversed) {
                        progressListener.onProgressChanged((int) ((maxScrollX - getScrollX()) / pixelsPerUnit));
                    } else {
                        progressListener.onProgressChanged((int) (getScrollX() / pixelsPerUnit));
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnThumbnailProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * This is the inverse of the release mapping. Example: progress 3000 at 0.1 pixels per unit
     * animates to scrollX 300, or to 700 when reversed with maxScrollX 1000.
     */
    public void setProgress(int progress) {
        if (!touching && maxScrollX > 0) {
            if (reversed) {
                smoothScrollTo((int) (maxScrollX - progress * pixelsPerUnit), 0);
            } else {
                smoothScrollTo((int) (progress * pixelsPerUnit), 0);
            }
        }
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }
}
