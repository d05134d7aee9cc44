/*
 * Base for an animated indicator drawable: a subclass supplies drawIndicator to paint each frame
 * and createAnimators to define the motion. start() creates the animators once, attaches any
 * update listener registered for each through setUpdateListener, and starts them; stop() ends them
 * and strips their listeners. Bounds given by the framework are mirrored into the bounds field
 * that subclasses read through getWidth and getHeight.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AnimatedIndicatorDrawable extends Drawable implements Animatable {
    private static final Rect EMPTY_RECT = new Rect();
    /**
     * Starts as a shared empty rect, so size queries return 0 before any bounds arrive;
     * setRectBounds replaces it with a new Rect rather than changing it.
     */
    protected Rect bounds = EMPTY_RECT;
    private ArrayList<ValueAnimator> animators;
    private int alpha = 255;
    private Paint paint;
    /**
     * Listeners registered here wait until start, when each is attached to the animator it is
     * stored under.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>();//保存每个动画回调
    private boolean initialized;

    public AnimatedIndicatorDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * 绘制指示器
     */
    public abstract void drawIndicator(Canvas canvas, Paint paint);

    /**
     * 定义动画
     */
    public abstract ArrayList<ValueAnimator> createAnimators();

    private void ensureAnimators() {
        // The flag makes createAnimators run only once; if that call returns null, start() returns
        // early on every later call.
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
        }
    }

    public void setPaintColor(int color){
        paint.setColor(color);
    }


    /**
     * 监听动画的回调
     */
    public void setUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    @Override
    public int getOpacity() {
        // Reports OPAQUE whatever the alpha value is.
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored for getAlpha; the paint's alpha is not changed here.
        this.alpha = alpha;
    }

    public int getHeight() {
        return bounds.height();
    }

    public int getWidth() {
        return bounds.width();
    }

    public void invalidate() {
        invalidateSelf();
    }

    public void setRectBounds(int left, int top, int right, int bottom) {
        bounds = new Rect(left, top, right, bottom);
    }

    public void setRect(Rect bounds) {
        setRectBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }


    /**
     * 根据第一个动画判断
     */
    @Override
    public boolean isRunning() {
        // The loop returns on its first pass, so only the first animator decides, and an empty
        // list gives false.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }


    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setRect(bounds);
    }

    private boolean hasStartedAnimators() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    private void endAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // Listeners are removed before end() so the jump to the final value does not
                    // trigger them; the next start re-attaches them from the map.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void start() {
        ensureAnimators();
        if (animators == null) {
            return;
        }
        // Skips a second start, which would otherwise attach the same listeners again.
        if (hasStartedAnimators()) {
            return;
        }
        startAnimators();
        // Requests a redraw so the first frame is drawn straight away.
        invalidateSelf();

    }

    @Override
    public void stop() {
        endAnimators();
    }
}
