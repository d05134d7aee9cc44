/*
 * Wraps another drawable and spins it in fixed angular steps, giving a frame-by-frame loading
 * indicator. The constructor copies a DrawableState template, including a fresh instance of the
 * wrapped drawable whose callback is this wrapper. A self-scheduled run advances the angle and
 * reschedules itself; it is started by start or by becoming visible, and halted by stop or by
 * becoming hidden. draw rotates the canvas around the pivot and draws the wrapped drawable, and
 * bounds, alpha, colour filter and sizes are passed through to it.
 */
package com.solnero.imagefilterui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class RotatingProgressDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {
    private Drawable.Callback callback = null;

    private boolean mutated, running;

    private DrawableState state;

    private float startAngle, angleStep;

    public RotatingProgressDrawable(DrawableState state, Resources res) {
        this.state = new DrawableState(state, this, res);
        setupDrawable();
    }

    /**
     * The template is built with null arguments, so DrawableState's copying branch is skipped and
     * whether a constant state exists is checked lazily. Twelve frames of 100 ms make one full
     * turn take 1.2 seconds.
     */
    public static DrawableState createState(Drawable drawable) {
        DrawableState state = new DrawableState(null, null, null);
        state.drawable = drawable;
        state.relativeCenterX = true;
        state.centerXValue = 0.5f;
        state.relativeCenterY = true;
        state.centerYValue = 0.5f;
        state.frameCount = 12;
        state.frameDuration = 100;
        return state;
    }

    private void setupDrawable() {
        DrawableState state = this.state;
        // Twelve frames give a 30 degree step. Bitmap filtering and anti-aliasing keep the rotated
        // image from looking jagged.
        angleStep = (360f / (float) state.frameCount);
        Drawable d = state.drawable;
        if (d != null) {
            d.setFilterBitmap(true);
            if (d instanceof BitmapDrawable) {
                ((BitmapDrawable) d).setAntiAlias(true);
            }
        }
    }

    private void scheduleNext() {
        // Removing the pending run first keeps a single run queued, so repeated start or
        // setVisible calls do not speed up the spin.
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameDuration);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring around the rotation keeps it from affecting later drawing on the
        // same canvas.
        int saveCount = canvas.save();
        DrawableState state = this.state;
        Drawable drawable = state.drawable;
        // The pivot comes from the wrapped drawable's bounds, which onBoundsChange keeps equal to
        // this drawable's bounds.
        Rect bounds = drawable.getBounds();
        int w = bounds.right - bounds.left, h = bounds.bottom - bounds.top;
        // Relative centres are fractions of the bounds size, otherwise pixels; a 48x48 bound at
        // 0.5 pivots at 24,24, offset by the bounds left/top.
        float cx = state.relativeCenterX ? w * state.centerXValue : state.centerXValue;
        float cy = state.relativeCenterY ? h * state.centerYValue : state.centerYValue;
        canvas.rotate(startAngle, cx + bounds.left, cy + bounds.top);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigs | state.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the shared state only when the wrapped drawable has a constant state of its own,
        // because the copy constructor builds new instances from it. It also records this
        // drawable's changing configurations into the state.
        if (state.isConstantStateReady()) {
            state.changingConfigs = super.getChangingConfigurations();
            return state;
        }
        return null;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable.getPadding(padding);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Requests from the wrapped drawable are re-issued with this wrapper as the source, so the
        // host redraws the wrapper.
        Drawable.Callback callback = getCallback();
        if (callback != null) callback.invalidateDrawable(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        // Mutation happens once and also mutates the wrapped drawable.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void run() {
        startAngle += angleStep;
        // The angle wraps before reaching 360: with a 30 degree step it runs 30, 60, up to 330 and
        // then back to 0, giving twelve positions.
        if (startAngle > 360f - angleStep) {
            startAngle = 0f;
        }
        invalidateSelf();
        // Each run reschedules itself, so the loop continues until stop or setVisible(false)
        // unschedules it.
        scheduleNext();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Drawable.Callback callback = getCallback();
        if (callback != null) callback.scheduleDrawable(this, what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.drawable.setColorFilter(cf);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Becoming visible, or an explicit restart, resets the starting angle and schedules the
        // loop whether or not start was called. Hiding only unschedules and leaves the running
        // flag as it is.
        state.drawable.setVisible(visible, restart);
        final boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (changed || restart) {
                startAngle = 0f;
                scheduleNext();
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleNext();
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Drawable.Callback callback = getCallback();
        if (callback != null) callback.unscheduleDrawable(this, what);
    }

    static final class DrawableState extends ConstantState {
        boolean relativeCenterX, relativeCenterY;

        float centerXValue, centerYValue;

        Drawable drawable;

        int frameDuration, frameCount;

        int changingConfigs;
        private boolean checkedConstant, constantStateValid;

        /**
         * With a source state, this copies every setting and creates a new wrapped drawable from
         * the source's constant state, passing resources when given. The copy is marked ready,
         * since creating it already required a constant state.
         */
        public DrawableState(DrawableState state, RotatingProgressDrawable callback, Resources res) {
            if (state != null) {
                if (res != null) drawable = state.drawable.getConstantState().newDrawable(res);
                else drawable = state.drawable.getConstantState().newDrawable();
                drawable.setCallback(callback);
                relativeCenterX = state.relativeCenterX;
                centerXValue = state.centerXValue;
                relativeCenterY = state.relativeCenterY;
                centerYValue = state.centerYValue;
                frameCount = state.frameCount;
                frameDuration = state.frameDuration;
                checkedConstant = constantStateValid = true;
            }
        }

        /**
         * The check runs once and the answer is cached for later calls.
         */
        public boolean isConstantStateReady() {
            if (!checkedConstant) {
                checkedConstant = true;
                constantStateValid = (drawable.getConstantState() != null);
            }
            return constantStateValid;
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs;
        }

        @Override
        public Drawable newDrawable() {
            return new RotatingProgressDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RotatingProgressDrawable(this, res);
        }
    }
}
