/*
 * A loading view that draws a PulseIndicator. show makes the view visible and starts the
 * indicator, hide stops it and removes the view from layout, and detaching from the window also
 * stops it. The drawable's bounds follow the view size minus padding.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A view that plays an AnimatedIndicatorDrawable (by default three pulsing dots): show() shows it
 * and starts the animation, hide() stops it and hides the view.
 */
public class AVLoadingIndicatorView extends View {
    private final AnimatedIndicatorDrawable indicator = new PulseIndicator();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes this view the drawable's callback, so invalidateSelf in the animators reaches this
        // view.
        indicator.setCallback(this);
    }

    public void show() {
        setVisibility(VISIBLE);
        indicator.start();
    }

    public void hide() {
        indicator.stop();
        setVisibility(GONE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // View ignores invalidation requests from drawables it does not recognise, so the
        // indicator must be accepted here.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }

    /** Three dots whose size pulses one after the other. */
    static class PulseIndicator extends AnimatedIndicatorDrawable {
        private final float[] scales = {1f, 1f, 1f};

        PulseIndicator() {
            setPaintColor(Color.WHITE);
        }

        @Override
        public void drawIndicator(Canvas canvas, Paint paint) {
            // The radius fits three diameters across the width and one across the height; for
            // example a 120 by 40 area gives radius 20 and centres at 20, 60 and 100.
            float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
            for (int i = 0; i < 3; i++) {
                canvas.drawCircle(radius * (2 * i + 1), getHeight() / 2f, radius * scales[i], paint);
            }
        }

        @Override
        public ArrayList<ValueAnimator> createAnimators() {
            ArrayList<ValueAnimator> animators = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                final int index = i;
                // Each dot's scale goes from 1 to 0.3 and back in 750 ms, repeating forever; start
                // delays of 0, 120 and 240 ms make the dots pulse one after another.
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
                animator.setDuration(750);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setStartDelay(120L * i);
                // Each update stores the dot's current scale and requests a redraw.
                setUpdateListener(animator, a -> {
                    scales[index] = (float) a.getAnimatedValue();
                    invalidateSelf();
                });
                animators.add(animator);
            }
            return animators;
        }
    }
}
