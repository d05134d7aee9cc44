/*
 * Draws an adjustable crop frame over its own bounds: a white rectangle, a filled dot at each
 * corner and a three-by-three grid. onLayout resets the frame to the whole view. onTouchEvent
 * picks a corner or the interior on ACTION_DOWN, then on each ACTION_MOVE either shifts the frame
 * or passes the per-event finger delta to one of four corner resize methods. In FREE mode corners
 * move independently and clampToBounds keeps edges inside the view; in a fixed ratio the vertical
 * change is derived from the horizontal one. setScaleType animates the frame to the largest
 * centred rectangle of the chosen ratio, and onDraw always paints from the same clipRect.
 */
package com.garsalix.teleprompter.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

//截取测量view，根据比例放置位置
public class ClipMeasureView extends View {
    /**
     * Width-to-height ratio of the frame. FREE carries 0:0, but those zeros are never divided by:
     * every ratio division in the resize methods sits in the non-FREE branch, and setScaleType
     * uses its own literal fractions instead of these fields.
     */
    public enum ScaleType {
        /**
         * 自由比例截取矩形区域
         */
        FREE(0, 0),
        /**
         * 1：1比例
         */
        ONE_TO_ONE(1, 1),
        /**
         * 3：4比例
         */
        THREE_TO_FOUR(3, 4),
        /**
         * 4：3比例
         */
        FOUR_TO_THREE(4, 3),
        /**
         * 9：16比例
         */
        NINE_TO_SIXTEEN(9, 16),
        /**
         * 16：9比例
         */
        SIXTEEN_TO_NINE(16, 9);
        private float ratioX = 0f;
        private float ratioY = 0f;

        ScaleType(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    //动画对象
    private ValueAnimator resizeAnimator = null;
    /**
     * Animation length in milliseconds; it is read once, when the constructor configures
     * resizeAnimator, so changing it later does not affect the animator.
     */
    private int animDuration = 100;
    /**
     * True between the animator's start and end callbacks; setScaleType checks it to cancel a
     * running transition before starting another.
     */
    private boolean isAnimating = false;
    /**
     * Smallest width and height, in view pixels, that a corner drag may leave; the resize methods
     * push the dragged edge back out to reach it. setScaleType and MOVE do not check it.
     */
    private int minSize = 150;
    private Paint borderPaint;
    private Paint handlePaint;
    /**
     * Radius in pixels of the corner dots drawn in onDraw.
     */
    private int handleRadius = 20;
    /**
     * Current frame in view coordinates, shared by touch handling, drawing and the animator;
     * onAnimationEnd replaces it with a different RectF object.
     */
    private RectF clipRect;
    /**
     * Half-width of each corner's hit square, 20 + 50 = 70 px, fixed when the field is
     * initialised. A zone is 140 px across, so at the 150 px minimum two adjacent zones cannot
     * overlap: the left zone ends at left + 70 and the right zone starts at right - 70 = left +
     * 80.
     */
    private int handleTouchSlop = handleRadius + 50;
    /**
     * Finger position from the previous event. ACTION_MOVE subtracts it to get an incremental
     * delta and then overwrites it, so each resize call sees only the movement since the last
     * event.
     */
    private float lastTouchX;
    private float lastTouchY;

    //当前裁剪比例
    private ScaleType scaleType = ScaleType.FREE;

    //用户指尖触到类型
    private enum TouchType {
        /**
         * No gesture in progress; ACTION_MOVE then changes nothing but still updates the last
         * touch point and redraws.
         */
        NULL,
        LeftTOP,
        RightTOP,
        LeftBottom,
        RightBottom,
        MOVE
    }

    //手指对着位置，默认为空
    private TouchType touchType = TouchType.NULL;

    //获取裁剪矩形区域
    public RectF getRectFBorder() {
        // Returns the live rectangle, so edits by the caller change what is drawn. After an
        // animation finishes the field points to a new object, so a reference kept from earlier
        // stops tracking the frame.
        return clipRect;
    }

    public ClipMeasureView(Context context) {
        this(context, null);
    }

    public ClipMeasureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipMeasureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All set-up lives here, because the shorter constructors delegate with null attributes
        // and style 0. The animator runs from 0 to 1 on a decelerating curve and is reused by
        // every setScaleType call, which only swaps its listeners.
        super(context, attrs, defStyleAttr);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        clipRect = new RectF();
        resizeAnimator = ValueAnimator.ofFloat(0f, 1f);
        resizeAnimator.setInterpolator(new DecelerateInterpolator());
        resizeAnimator.setDuration(animDuration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-tests on ACTION_DOWN and acts on ACTION_MOVE; returning true for every action keeps
        // the rest of the gesture coming to this view.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Seeds the previous point so the first ACTION_MOVE is measured from the press.
                // The tests below check the corners in order top-left, top-right, bottom-left,
                // bottom-right, each with strict bounds of plus or minus handleTouchSlop. The
                // first match wins and the interior test comes last, so a press near a corner
                // inside the frame resizes rather than moves. A press outside every zone leaves
                // touchType as it was.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                //判断手指指尖位置是否是四个点中的一个点上，如果是那么就以点为支撑点做缩放操作
                if ((x < clipRect.left + handleTouchSlop) && (x > clipRect.left - handleTouchSlop) && (y < clipRect.top + handleTouchSlop) && (y > clipRect.top - handleTouchSlop)) {
                    touchType = TouchType.LeftTOP;
                } else if ((x < clipRect.right + handleTouchSlop) && (x > clipRect.right - handleTouchSlop) && (y < clipRect.top + handleTouchSlop) && (y > clipRect.top - handleTouchSlop)) {
                    touchType = TouchType.RightTOP;
                } else if ((x < clipRect.left + handleTouchSlop) && (x > clipRect.left - handleTouchSlop) && (y < clipRect.bottom + handleTouchSlop) && (y > clipRect.bottom - handleTouchSlop)) {
                    touchType = TouchType.LeftBottom;
                } else if ((x < clipRect.right + handleTouchSlop) && (x > clipRect.right - handleTouchSlop) && (y < clipRect.bottom + handleTouchSlop) && (y > clipRect.bottom - handleTouchSlop)) {
                    touchType = TouchType.RightBottom;
                } else if (clipRect.contains(x, y)) { //判断是否在区域内，如果是则表示触发移动操作
                    touchType = TouchType.MOVE;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the gesture, so later moves without a new press do nothing.
                touchType = TouchType.NULL;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                switch (touchType) {
                    case MOVE: //移动操作
                        // Each axis is handled on its own. If the shifted left edge would reach 0,
                        // or the right edge would reach the view width, the horizontal move is
                        // dropped for this event and both edges keep their values, so the frame is
                        // translated but never squeezed. Example: left 10 with dx -15 gives -5 ≤
                        // 0, so x stays put while y may still move. A frame spanning the full
                        // width, as after layout, therefore cannot move sideways.
                        float newLeft = clipRect.left + dx;
                        float newTop = clipRect.top + dy;
                        float newRight = clipRect.right + dx;
                        float newBottom = clipRect.bottom + dy;
                        if (clipRect.left + dx <= 0) {
                            newLeft = clipRect.left;
                            newRight = clipRect.right;
                        }
                        if (clipRect.right + dx >= getWidth()) {
                            newLeft = clipRect.left;
                            newRight = clipRect.right;
                        }
                        if (clipRect.top + dy <= 0) {
                            newTop = clipRect.top;
                            newBottom = clipRect.bottom;
                        }
                        if (clipRect.bottom + dy >= getHeight()) {
                            newTop = clipRect.top;
                            newBottom = clipRect.bottom;
                        }
                        clipRect.set(newLeft, newTop, newRight, newBottom);
                        break;
                    case LeftTOP:
                        resizeFromTopLeft(dx, dy);
                        break;
                    case RightTOP:
                        resizeFromTopRight(dx, dy);
                        break;
                    case LeftBottom:
                        resizeFromBottomLeft(dx, dy);
                        break;
                    case RightBottom:
                        resizeFromBottomRight(dx, dy);
                        break;
                }
                // Stored after the action so the next event's delta is relative to this one.
                lastTouchX = x;
                lastTouchY = y;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * top left.
     *
     * @param dx
     * @param dy
     */
    private void resizeFromTopLeft(float dx, float dy) {
        // FREE: left and top take the raw delta. If the frame is now narrower or shorter than
        // minSize, the moved edge is pushed back out by the shortfall, and clampToBounds then
        // pulls any edge outside the view back onto it. Example: width 200 with dx 80 gives width
        // 120, so left moves back 30 to leave width 150.
        if (scaleType == ScaleType.FREE) {
            clipRect.left = clipRect.left + dx;
            clipRect.top = clipRect.top + dy;
            if (isWidthBelowMin()) {
                clipRect.left -= minSize - clipRect.width();
            }
            if (isHeightBelowMin()) {
                clipRect.top -= minSize - clipRect.height();
            }
            clampToBounds();
        } else {
            // A fixed ratio ignores dy. Top moves by dx scaled by ratioY/ratioX, in the same
            // direction as left, so dragging left also grows the frame upward. With 16:9, dx -32
            // moves top by -18. This keeps the shape only if clipRect already has the ratio, as
            // setScaleType leaves it.
            float realDeltaY = dx * scaleType.ratioY / scaleType.ratioX;
            clipRect.left = clipRect.left + dx;
            clipRect.top = clipRect.top + realDeltaY;
            if (isWidthBelowMin()) { //左侧过分缩小
                // Restores the minimum width by moving left outward, and moves top by the matching
                // ratio amount held in realDeltaX.
                float deltaWidth = minSize - clipRect.width();
                clipRect.left -= deltaWidth;
                float realDeltaX = deltaWidth * scaleType.ratioY / scaleType.ratioX;
                clipRect.top -= realDeltaX;
            }
            if (isHeightBelowMin()) { //顶部过分缩小
                // Same for height: the shortfall goes to top, and its ratio counterpart,
                // deltaHeight times ratioX/ratioY, goes to left.
                float deltaHeight = minSize - clipRect.height();
                clipRect.top -= deltaHeight;
                float realDeltaX = deltaHeight * scaleType.ratioX / scaleType.ratioY;
                clipRect.left -= realDeltaX;
            }
            if (!isXInView(clipRect.left)) { //左侧x超出布局，则需要根据比例重新调整后
                // For a left edge below zero, deltaX is the overshoot. Left becomes 0 and top
                // moves down by the ratio share, shrinking the frame along its diagonal; with 16:9
                // and left -16, left becomes 0 and top gains 9.
                float deltaX = 0 - clipRect.left;
                clipRect.left = deltaX + clipRect.left;
                float deltaY = deltaX * scaleType.ratioY / scaleType.ratioX;
                clipRect.top += deltaY;
            }
            if (!isYInView(clipRect.top)) { //顶部y超出布局，则需要根据比例重新调整左侧x
                // Same for a top above zero: top becomes 0, and left moves right by the overshoot
                // times ratioX/ratioY.
                float deltaY = 0 - clipRect.top;
                clipRect.top = deltaY + clipRect.top;
                float deltaX = deltaY * scaleType.ratioX / scaleType.ratioY;
                clipRect.left += deltaX;
            }
        }
    }

    /**
     * bottom left.
     *
     * @param dx
     * @param dy
     */
    private void resizeFromBottomLeft(float dx, float dy) {
        // Mirror of the top-left case. FREE moves left and bottom by the raw delta, restores
        // minSize by moving left out and bottom down, then clamps.
        if (scaleType == ScaleType.FREE) {
            clipRect.left = clipRect.left + dx;
            clipRect.bottom = clipRect.bottom + dy;
            if (isWidthBelowMin()) {
                clipRect.left -= minSize - clipRect.width();
            }
            if (isHeightBelowMin()) {
                clipRect.bottom += minSize - clipRect.height();
            }
            clampToBounds();
        } else {
            // Dragging left (negative dx) must lower the bottom, so the ratio amount is subtracted
            // from bottom; with 16:9, dx -32 moves bottom by +18.
            float realDeltaY = dx * scaleType.ratioY / scaleType.ratioX;
            clipRect.left = clipRect.left + dx;
            clipRect.bottom = clipRect.bottom - realDeltaY;
            if (isWidthBelowMin()) { //左侧过分缩小
                float deltaWidth = minSize - clipRect.width();
                clipRect.left -= deltaWidth;
                float realDeltaX = deltaWidth * scaleType.ratioY / scaleType.ratioX;
                clipRect.bottom += realDeltaX;
            }
            if (isHeightBelowMin()) { //底部过分缩小
                float deltaHeight = minSize - clipRect.height();
                clipRect.bottom += deltaHeight;
                float realDeltaX = deltaHeight * scaleType.ratioX / scaleType.ratioY;
                clipRect.left -= realDeltaX;
            }
            if (!isXInView(clipRect.left)) { //左侧x超出布局，则需要根据比例重新调整后
                float deltaX = 0 - clipRect.left;
                clipRect.left = deltaX + clipRect.left;
                float deltaY = deltaX * scaleType.ratioY / scaleType.ratioX;
                clipRect.bottom -= deltaY;
            }
            if (!isYInView(clipRect.bottom)) { //底部y超出布局，则需要重新调整左侧x
                // Overshoot past the view height: bottom is set to getHeight(), and left moves
                // right by the overshoot times ratioX/ratioY to keep the ratio.
                float deltaY = clipRect.bottom - getHeight();
                clipRect.bottom = clipRect.bottom - deltaY;
                float deltaX = deltaY * scaleType.ratioX / scaleType.ratioY;
                clipRect.left += deltaX;
            }
        }
    }

    /**
     * bottom right.
     *
     * @param dx
     * @param dy
     */
    private void resizeFromBottomRight(float dx, float dy) {
        // FREE: right and bottom follow the finger, any shortfall below minSize is added back to
        // them, then clampToBounds runs.
        if (scaleType == ScaleType.FREE) {
            clipRect.right = clipRect.right + dx;
            clipRect.bottom = clipRect.bottom + dy;
            if (isWidthBelowMin()) {
                clipRect.right += minSize - clipRect.width();
            }
            if (isHeightBelowMin()) {
                clipRect.bottom += minSize - clipRect.height();
            }
            clampToBounds();
        } else {
            // Both moved edges grow together: a positive dx enlarges right, and bottom changes by
            // dx times ratioY/ratioX.
            float realDeltaY = dx * scaleType.ratioY / scaleType.ratioX;
            clipRect.right = clipRect.right + dx;
            clipRect.bottom = clipRect.bottom + realDeltaY;
            if (isWidthBelowMin()) { //右侧过分缩小
                float deltaWidth = minSize - clipRect.width();
                clipRect.right += deltaWidth;
                float realDeltaX = deltaWidth * scaleType.ratioY / scaleType.ratioX;
                clipRect.bottom += realDeltaX;
            }
            if (isHeightBelowMin()) { //底部过分缩小
                float deltaHeight = minSize - clipRect.height();
                clipRect.bottom += deltaHeight;
                float realDeltaX = deltaHeight * scaleType.ratioX / scaleType.ratioY;
                clipRect.right += realDeltaX;
            }
            if (!isXInView(clipRect.right)) { //右侧x超出布局，则需要根据比例重新调整后
                // Right edge beyond the view width: the excess comes off right and its ratio share
                // comes off bottom; with 16:9, a 32 px excess lifts bottom by 18.
                float deltaX = clipRect.right - getWidth();
                clipRect.right = clipRect.right - deltaX;
                float deltaY = deltaX * scaleType.ratioY / scaleType.ratioX;
                clipRect.bottom -= deltaY;
            }
            if (!isYInView(clipRect.bottom)) { //底部y超出布局，则需要重新调整右侧x
                float deltaY = clipRect.bottom - getHeight();
                clipRect.bottom = clipRect.bottom - deltaY;
                float deltaX = deltaY * scaleType.ratioX / scaleType.ratioY;
                clipRect.right -= deltaX;
            }
        }
    }

    /**
     * top right.
     *
     * @param dx
     * @param dy
     */
    private void resizeFromTopRight(float dx, float dy) {
        // FREE: right and top follow the finger. A shortfall below minSize is added to right or
        // subtracted from top, then clampToBounds runs.
        if (scaleType == ScaleType.FREE) {
            clipRect.right += dx;
            clipRect.top += dy;
            if (isWidthBelowMin()) {
                clipRect.right += minSize - clipRect.width();
            }
            if (isHeightBelowMin()) {
                clipRect.top -= minSize - clipRect.height();
            }
            clampToBounds();
        } else {
            // Widening to the right (positive dx) raises the top, so the ratio amount is
            // subtracted from top.
            float realDeltaY = dx * scaleType.ratioY / scaleType.ratioX;
            clipRect.right = clipRect.right + dx;
            clipRect.top = clipRect.top - realDeltaY;
            if (isWidthBelowMin()) { //右侧过分缩小
                float deltaWidth = minSize - clipRect.width();
                clipRect.right += deltaWidth;
                float realDeltaX = deltaWidth * scaleType.ratioY / scaleType.ratioX;
                clipRect.top -= realDeltaX;
            }
            if (isHeightBelowMin()) { //顶部过分缩小
                float deltaHeight = minSize - clipRect.height();
                clipRect.top -= deltaHeight;
                float realDeltaX = deltaHeight * scaleType.ratioX / scaleType.ratioY;
                clipRect.right += realDeltaX;
            }
            if (!isXInView(clipRect.right)) { //右侧x超出布局，则需要根据比例重新调整后
                float deltaX = clipRect.right - getWidth();
                clipRect.right = clipRect.right - deltaX;
                float deltaY = deltaX * scaleType.ratioY / scaleType.ratioX;
                clipRect.top += deltaY;
            }
            if (!isYInView(clipRect.top)) { //顶部y超出布局，则需要重新调整右侧x
                // Top above zero: top becomes 0, and right moves left by the overshoot times
                // ratioX/ratioY.
                float deltaY = 0 - clipRect.top;
                clipRect.top = clipRect.top + deltaY;
                float deltaX = deltaY * scaleType.ratioX / scaleType.ratioY;
                clipRect.right -= deltaX;
            }
        }
    }


    /**
     * Pulls each edge that lies outside 0..getWidth() or 0..getHeight() back onto the border. Only
     * the offending edges change, so an overshoot shrinks the frame rather than shifting it; for
     * example, left -12 becomes 0 while right stays. It is called only from the FREE branches,
     * since fixed ratios apply their own ratio-preserving correction.
     */
    private void clampToBounds() {
        float left = clipRect.left;
        float right = clipRect.right;
        float top = clipRect.top;
        float bottom = clipRect.bottom;
        float borderleft = 0;
        float borderRight = getWidth();
        float bordertop = 0;
        float borderBottom = getHeight();

        float deltaX1 = left - borderleft;
        float deltaX2 = right - borderRight;
        float deltaY1 = top - bordertop;
        float deltaY2 = bottom - borderBottom;
        if (deltaX1 < 0)
            clipRect.left -= deltaX1;
        if (deltaX2 > 0)
            clipRect.right -= deltaX2;
        if (deltaY1 < 0)
            clipRect.top -= deltaY1;
        if (deltaY2 > 0)
            clipRect.bottom -= deltaY2;
    }

    private boolean isWidthBelowMin() {
        return clipRect.width() < minSize;
    }

    private boolean isHeightBelowMin() {
        return clipRect.height() < minSize;
    }

    /**
     * Inclusive range: an edge lying exactly on 0 or on the height counts as inside, so no
     * correction runs for it.
     */
    private boolean isYInView(float y) {
        return (0 <= y && getHeight() >= y);
    }

    private boolean isXInView(float x) {
        return (0 <= x && getWidth() >= x);
    }


    /**
     * Every layout pass resets the frame to the view's full size in its own coordinates (right -
     * left by bottom - top), discarding any earlier drag or ratio.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        clipRect.set(0, 0, right - left, bottom - top);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is a 2 px white stroke, and each corner dot is a filled circle of
        // handleRadius centred on the corner.
        canvas.drawRect(clipRect, borderPaint);

        canvas.drawOval(clipRect.left - handleRadius, clipRect.top - handleRadius, clipRect.left + handleRadius, clipRect.top + handleRadius, handlePaint);
        canvas.drawOval(clipRect.right - handleRadius, clipRect.top - handleRadius, clipRect.right + handleRadius, clipRect.top + handleRadius, handlePaint);
        canvas.drawOval(clipRect.left - handleRadius, clipRect.bottom - handleRadius, clipRect.left + handleRadius, clipRect.bottom + handleRadius, handlePaint);
        canvas.drawOval(clipRect.right - handleRadius, clipRect.bottom - handleRadius, clipRect.right + handleRadius, clipRect.bottom + handleRadius, handlePaint);


        // Thirds of the current width and height place the two vertical and two horizontal grid
        // lines. They are drawn with handlePaint, which has no stroke width set, so they use that
        // paint's default width.
        float gridSizeX = (clipRect.right - clipRect.left) / 3;
        float gridSizeY = (clipRect.bottom - clipRect.top) / 3;

        canvas.drawLine(clipRect.left + gridSizeX, clipRect.top, clipRect.left + gridSizeX, clipRect.bottom, handlePaint);                  //竖直居左三分之一处线
        canvas.drawLine(clipRect.left + 2 * gridSizeX, clipRect.top, clipRect.left + 2 * gridSizeX, clipRect.bottom, handlePaint);          //竖直居左三分之二处线
        canvas.drawLine(clipRect.left, clipRect.top + gridSizeY, clipRect.right, clipRect.top + gridSizeY, handlePaint);             //水平居上三分之一处线
        canvas.drawLine(clipRect.left, clipRect.top + 2 * gridSizeY, clipRect.right, clipRect.top + 2 * gridSizeY, handlePaint);         //水平居上三分之二处线

    }

    /**
     * 设置裁剪比例
     *
     * @param scaleType
     */
    public void setScaleType(ScaleType scaleType) {

        // The new ratio applies to drags at once, even while the animation below is still running.
        this.scaleType = scaleType;

        // Centre of the view, computed with integer division, so an odd size drops the half pixel
        // (1081 gives 540).
        float midX = getWidth() / 2;
        float midY = getHeight() / 2;
        float halfscaleWidth = 0;
        float halfscaleHeight = 0;

        switch (scaleType) {
            case FREE:
                // FREE targets the whole view.
                halfscaleWidth = getWidth() / 2f;
                halfscaleHeight = getHeight() / 2f;
                break;
            case ONE_TO_ONE: //1:1
            {
                // The square takes the shorter side, e.g. 1080 for a 1080 × 1920 view.
                halfscaleWidth = Math.min(getWidth(), getHeight()) / 2f;
                halfscaleHeight = Math.min(getWidth(), getHeight()) / 2f;
                break;
            }
            case FOUR_TO_THREE:
                // Fits the largest 4:3 frame inside the view. If the view is wider than 4:3,
                // height is the limit; otherwise width is. A 1080 × 1920 view has ratio 0.5625,
                // below 1.333, so the frame is 1080 wide and 810 high.
                if ((float) getWidth() / getHeight() > (float) 4 / 3) {
                    halfscaleHeight = getHeight() / 2f;
                    halfscaleWidth = getHeight() * ((float) 4 / 3) / 2f;
                } else {
                    halfscaleWidth = getWidth() / 2f;
                    halfscaleHeight = getWidth() * ((float) 3 / 4) / 2f;
                }
                break;
            case THREE_TO_FOUR:
                if ((float) getWidth() / getHeight() > (float) 3 / 4) {
                    halfscaleHeight = getHeight() / 2f;
                    halfscaleWidth = getHeight() * ((float) 3 / 4) / 2f;
                } else {
                    halfscaleWidth = getWidth() / 2f;
                    halfscaleHeight = getWidth() * ((float) 4 / 3) / 2f;
                }
                break;
            case NINE_TO_SIXTEEN:
                // A 1080 × 1920 view gives exactly 0.5625, which is not greater, so the width
                // branch runs and the frame is 1080 × 1920, the full view.
                if ((float) getWidth() / getHeight() > (float) 9 / 16) {
                    halfscaleHeight = getHeight() / 2f;
                    halfscaleWidth = getHeight() * ((float) 9 / 16) / 2f;
                } else {
                    halfscaleWidth = getWidth() / 2f;
                    halfscaleHeight = getWidth() * ((float) 16 / 9) / 2f;
                }
                break;
            case SIXTEEN_TO_NINE:
                if ((float) getWidth() / getHeight() > (float) 16 / 9) {
                    halfscaleHeight = getHeight() / 2f;
                    halfscaleWidth = getHeight() * ((float) 16 / 9) / 2f;
                } else {
                    halfscaleWidth = getWidth() / 2f;
                    halfscaleHeight = getWidth() * ((float) 9 / 16) / 2f;
                }
                break;
        }

        // Copies the current frame as the start point. The deltas are per-edge distances to the
        // centred target, so each animation frame is origin plus progress times delta.
        RectF originRectF = new RectF(clipRect);
        final RectF targetRectF = new RectF(midX - halfscaleWidth, midY - halfscaleHeight,
                midX + halfscaleWidth, midY + halfscaleHeight);
        final float deltaLeft = targetRectF.left - originRectF.left;
        final float deltaTop = targetRectF.top - originRectF.top;
        final float deltaRight = targetRectF.right - originRectF.right;
        final float deltaBottom = targetRectF.bottom - originRectF.bottom;

        //如果动画没有结束，直接终止动画
        if (isAnimating)
            resizeAnimator.cancel();
        // Calling cancel on a running animator triggers the old listeners' end callback, which
        // snaps clipRect to the previous target. The origin was already copied, so the new
        // transition still starts from where the frame was drawn. Removing all listeners
        // afterwards keeps the previous call's callbacks from firing on the new run.
        resizeAnimator.removeAllListeners();
        resizeAnimator.removeAllUpdateListeners();

        resizeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // start() calls this before the first frame, so isAnimating stays true from then
                // until the end callback.
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Points the field at targetRectF itself instead of copying into the old object.
                // On a normal finish the last update has already reached progress 1; on cancel,
                // this still jumps the frame to the target.
                clipRect = targetRectF;
                invalidate();
                isAnimating = false;
            }
        });

        resizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value runs from 0 to 1 along the decelerating curve, and each edge is
                // interpolated linearly by it. When the curve's output is 0.5, each edge has
                // covered half its delta.
                float progress = (float) animation.getAnimatedValue();
                clipRect.set(originRectF.left + progress * deltaLeft,
                        originRectF.top + progress * deltaTop,
                        originRectF.right + progress * deltaRight,
                        originRectF.bottom + progress * deltaBottom);
                invalidate();
            }
        });
        resizeAnimator.start();
    }

}
