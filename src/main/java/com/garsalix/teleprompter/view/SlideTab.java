/*
 * Draws a horizontal slider whose bar is split into one equal segment per styled title, with a dot
 * at each segment centre and a round thumb. onLayout computes the segment and dot rectangles, and
 * both onDraw and touch handling read them. While the finger is down, the thumb follows it between
 * the first and last dot centres. On release, the thumb animates to the centre of the segment
 * under the finger and the listener receives that segment's index. The thumb position lives in
 * selectedRect, which is shared by touch handling, the animation, drawing and getSelectIndex.
 */
package com.garsalix.teleprompter.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garsalix.teleprompter.R;

import java.util.ArrayList;
import java.util.List;

public class SlideTab extends View {

    /**
     * There is one rectangle per title; each is tabWidth wide and barHeight tall, centred
     * vertically on centerY. They hold empty bounds until onLayout runs.
     */
    List<RectF> tabRects = new ArrayList<>();
    /**
     * Each dot is a square of side 2 * dotRadius centred on its segment, and is used both to draw
     * the dot and to clamp the thumb's range.
     */
    List<RectF> dotRects = new ArrayList<>();
    private CharSequence[] titles;
    private Paint backgroundPaint;
    private Paint textPaint;
    private int tabWidth;
    private float centerY;
    /**
     * A zero-width rectangle whose left and right both hold the thumb x; while it is still all
     * zero, onDraw treats the thumb as never moved.
     */
    private RectF selectedRect;
    TabSelectListener listener;
    private int textColor;
    private float textSize;
    private float textOffset;

    private int backgroundColor;
    private float barHeight;
    private float dotRadius;
    private float thumbRadius;

    public SlideTab(Context context) {
        this(context, null);
    }

    public SlideTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The indices are positions within the SlideTab styleable array, and each default is used
        // when its attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideTab);
        textColor = typedArray.getColor(1, Color.WHITE);
        backgroundColor = typedArray.getColor(3, Color.WHITE);
        textSize = typedArray.getDimension(0, 15);
        barHeight = typedArray.getDimension(4, 5);
        dotRadius = typedArray.getDimension(2, 25);
        thumbRadius = typedArray.getDimension(6, 50);
        textOffset = typedArray.getDimension(5, 20);
        titles = typedArray.getTextArray(7);
        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);


        selectedRect = new RectF();

        // The number of titles fixes how many rectangles exist; every list index used later is a
        // title index.
        for (int i = 0; i < titles.length; i++) {
            tabRects.add(new RectF());
            dotRects.add(new RectF());
        }
    }

    /**
     * The release x is clamped to the first or last dot centre when it lies beyond that dot's
     * outer edge. The code then finds the segment whose horizontal span contains x, testing at the
     * segment's own centerY so only x matters. Example: width 300 with 3 titles gives 100-wide
     * segments, so a release at 170 falls in segment 1 (100 to 200), animates 170 to 150 over 150
     * ms, and reports 1 when the animation ends.
     */
    private void animateToNearestTab(MotionEvent event) {
        float novel = event.getX();
        if (novel < dotRects.get(0).left)
            novel = dotRects.get(0).centerX();
        else if (novel > dotRects.get(dotRects.size() - 1).right)
            novel = dotRects.get(dotRects.size() - 1).centerX();

        for (int i = 0; i < tabRects.size(); i++) {
            if (tabRects.get(i).contains(novel, tabRects.get(i).centerY())) {
                ValueAnimator rectAnima = ValueAnimator.ofFloat(novel, dotRects.get(i).centerX());
                rectAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Writing the animated value into both left and right keeps
                        // selectedRect.centerX() equal to the thumb x.
                        selectedRect.set((Float) animation.getAnimatedValue(), centerY, (Float) animation.getAnimatedValue(), centerY);
                        invalidate();
                    }
                });
                final int tabIndex = i;
                rectAnima.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onTabSelected(tabIndex);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                rectAnima.setDuration(150);
                rectAnima.start();
            }
        }

    }

    /**
     * Returns the last segment containing the thumb centre, or 0 when none contains it. Before any
     * touch the rectangle sits at (0, 0), and that also yields 0.
     */
    public int getSelectIndex() {
        int index = 0;
        for (int i = 0; i < tabRects.size(); i++) {
            if (tabRects.get(i).contains(selectedRect.centerX(), selectedRect.centerY())) {
                index = i;
            }
        }
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < tabRects.size(); i++) {
            // The first segment is drawn from its centre rightwards and the last one only up to
            // its centre. The visible bar therefore runs from the first dot centre to the last.
            if (i == 0) {
                canvas.drawRect(tabRects.get(i).left + tabWidth / 2f, tabRects.get(i).top, tabRects.get(i).right, tabRects.get(i).bottom, backgroundPaint);
            } else if (i == tabRects.size() - 1) {
                canvas.drawRect(tabRects.get(i).left, tabRects.get(i).top, tabRects.get(i).right - tabWidth / 2f, tabRects.get(i).bottom, backgroundPaint);
            } else {
                canvas.drawRect(tabRects.get(i), backgroundPaint);
            }
            // The title is centred on its segment, which relies on the CENTER alignment of
            // textPaint, and its baseline sits textOffset above the bar's top.
            canvas.drawText(titles[i].toString(), tabRects.get(i).centerX(), tabRects.get(i).top - textOffset, textPaint);

            canvas.drawCircle(dotRects.get(i).centerX(), dotRects.get(i).centerY(), dotRadius, backgroundPaint);

        }

        // An all-zero selectedRect means the thumb has never been placed, so it is drawn at the
        // horizontal centre of the view.
        if (selectedRect.left == 0 && selectedRect.right == 0) {
            canvas.drawCircle(getWidth() / 2f, centerY, thumbRadius, textPaint);
        } else {
            canvas.drawCircle(selectedRect.centerX(), centerY, thumbRadius, textPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Integer division leaves any remainder unused at the right edge; for example, a width of
        // 1000 with 3 titles gives 333-wide segments covering 0 to 999. Placing centerY at two
        // thirds of the height leaves room above the bar for the titles.
        tabWidth = getWidth() / titles.length;
        centerY = getHeight() / 1.5f;

        float startX = 0;
        for (int i = 0; i < tabRects.size(); i++) {
            tabRects.get(i).set(startX, centerY - barHeight / 2, startX + tabWidth, centerY + barHeight / 2);
            dotRects.get(i).set(tabRects.get(i).centerX() - dotRadius, centerY - dotRadius, tabRects.get(i).centerX() + dotRadius, centerY + dotRadius);
            startX += tabWidth;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The thumb follows the finger only strictly between the first and last dot
                // centres; outside that range it keeps its last position.
                if (event.getX() <= dotRects.get(0).centerX()) {

                } else if (event.getX() >= dotRects.get(dotRects.size() - 1).centerX()) {

                } else {
                    selectedRect.set(event.getX(), centerY, event.getX(), centerY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateToNearestTab(event);
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the later MOVE and UP
        // events of the gesture coming to this view.
        return true;
    }

    public void setSlideTabListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the zero-based index of the segment the thumb snapped to, once per finished snap
     * animation.
     */
    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
