/*
 * Wraps another drawable and turns it in fixed angle steps, one step per frame, as a spinner.
 * Frames run through the host's Drawable.Callback: start and setVisible schedule run, and run
 * advances the angle, invalidates and schedules the next frame until stop or hiding unschedules
 * it. Settings and the wrapped drawable live in a ConstantState. Each RotatingDrawable builds its
 * own state holding a fresh copy of the wrapped drawable, and most Drawable calls are passed on to
 * that copy.
 */
package com.bravotra.watermark.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class RotatingDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {
    private float angle;
    /**
     * Degrees per frame, 360 / frameCount; with 12 frames each step is 30 degrees.
     */
    private float angleStep;
    private boolean mutated;
    private boolean running;
    private Callback callback = null;
    private RotatingDrawableState state;

    /**
     * The wrapped drawable is recreated from the source state's ConstantState rather than shared,
     * with this drawable as its callback.
     */
    public RotatingDrawable(RotatingDrawableState source, Resources resources) {
        state = new RotatingDrawableState(source, this, resources);
        applyState();
    }

    /**
     * Default spinner settings: the pivot sits at the centre and there are 12 frames of 100 ms, so
     * one full turn takes 1.2 s. The returned state is a template for the constructor and is not
     * itself drawn.
     */
    public static RotatingDrawableState createState(Drawable drawable) {
        RotatingDrawableState newState = new RotatingDrawableState(null, null, null);

        newState.drawable = drawable;
        newState.autoCenterX = true;
        newState.centerX = 0.5F;
        newState.autoCenterY = true;
        newState.centerY = 0.5F;
        newState.frameCount = 12;
        newState.frameDuration = 100;
        return newState;
    }

    private void applyState() {
        angleStep = (float) 360 / (float) state.frameCount;
        Drawable drawable = state.drawable;
        if (drawable != null) {
            // Filtering and anti-aliasing smooth the bitmap when it is drawn at angles that are
            // not multiples of 90 degrees.
            drawable.setFilterBitmap(true);
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).setAntiAlias(true);
            }
        }
    }

    /**
     * Unscheduling first leaves at most one pending run of this drawable, so repeated scheduling
     * does not speed up the rotation.
     */
    private void scheduleNextFrame() {
        unscheduleSelf(this);
        long nextFrameTime = state.frameDuration + SystemClock.uptimeMillis();
        scheduleSelf(this, nextFrameTime);
    }

    public void draw(Canvas canvas) {
        // The save and restoreToCount pair keeps the rotation from affecting later drawing on the
        // host canvas.
        int saveCount = canvas.save();
        Drawable drawable = state.drawable;
        Rect rect = drawable.getBounds();
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        // With auto-centring, the centre values are fractions of the bounds size, so 0.5 on bounds
        // 48 px wide gives a pivot at 24. Otherwise they are used directly as pixel offsets.
        float scaledCenterX = ((float) width) * state.centerX;
        float pivotX;
        if (state.autoCenterX) {
            pivotX = scaledCenterX;
        } else {
            pivotX = state.centerX;
        }
        float scaledCenterY = ((float) height) * state.centerY;
        float pivotY;
        if (state.autoCenterY) {
            pivotY = scaledCenterY;
        } else {
            pivotY = state.centerY;
        }
        canvas.rotate(angle, pivotX, pivotY);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public int getChangingConfigurations() {
        int superConfigurations = super.getChangingConfigurations();
        int stateConfigurations = state.changingConfigurations;
        Drawable drawable = state.drawable;
        int drawableConfigurations = drawable.getChangingConfigurations();
        return superConfigurations | stateConfigurations | drawableConfigurations;
    }

    /**
     * Returns the state only when the wrapped drawable can itself be recreated, first recording
     * the current configuration mask in it; otherwise it returns null.
     */
    public ConstantState getConstantState() {
        boolean flag = state.isConstantStateAvailable();
        ConstantState constantstate = null;
        if (flag) {
            int configurations = super.getChangingConfigurations();
            state.changingConfigurations = configurations;
            constantstate = state;
        }
        return constantstate;
    }

    public int getIntrinsicHeight() {
        Drawable drawable = state.drawable;
        return drawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        Drawable drawable = state.drawable;
        return drawable.getIntrinsicWidth();
    }

    public int getOpacity() {
        Drawable drawable = state.drawable;
        return drawable.getOpacity();
    }

    public boolean getPadding(Rect rect) {
        Drawable drawable = state.drawable;
        return drawable.getPadding(rect);
    }

    /**
     * Invalidation from the wrapped drawable is reported to the host as coming from this drawable.
     */
    public void invalidateDrawable(Drawable drawable) {
        Callback hostCallback = getCallback();
        if (hostCallback != null) {
            hostCallback.invalidateDrawable(this);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStateful() {
        Drawable drawable = state.drawable;
        return drawable.isStateful();
    }

    /**
     * Mutates the wrapped drawable only once, and only when the base mutate returns this same
     * object.
     */
    public Drawable mutate() {
        if (!mutated) {
            Drawable drawable = super.mutate();
            Drawable self = this;
            if (drawable == self) {
                Drawable innerDrawable = state.drawable;
                innerDrawable.mutate();
                mutated = true;
            }
        }
        return this;
    }

    /**
     * The wrapped drawable always covers exactly this drawable's bounds, which draw uses to place
     * the pivot.
     */
    protected void onBoundsChange(Rect rect) {
        Drawable drawable = state.drawable;
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        drawable.setBounds(left, top, right, bottom);
    }

    /**
     * Advances one step and wraps to 0 once the angle passes 360 - step. With 30 degree steps the
     * angles run 0, 30 and so on up to 330; the step after 330 gives 360, which resets to 0.
     */
    public void run() {
        float nextAngle = angle + angleStep;
        angle = nextAngle;
        float currentAngle = angle;
        float maxAngle = (float) 360 - angleStep;
        if (currentAngle > maxAngle) {
            angle = 0.0f;
        }
        // invalidateSelf asks the host to redraw, and then the next frame is scheduled
        // frameDuration ms ahead.
        invalidateSelf();
        scheduleNextFrame();
    }

    /**
     * Scheduling requests from the wrapped drawable are forwarded to the host under this drawable.
     */
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        Callback hostCallback = getCallback();
        if (hostCallback != null) {
            hostCallback.scheduleDrawable(this, runnable, when);
        }
    }

    public void setAlpha(int alpha) {
        Drawable drawable = state.drawable;
        drawable.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorfilter) {
        Drawable drawable = state.drawable;
        drawable.setColorFilter(colorfilter);
    }

    /**
     * Becoming visible with a change or a restart resets the angle and begins frames, even if
     * start was never called. Hiding removes the pending frame without touching the running flag.
     */
    public boolean setVisible(boolean visible, boolean restart) {
        Drawable drawable = state.drawable;
        drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (changed || restart) {
                angle = 0.0f;
                scheduleNextFrame();
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    /**
     * Repeat calls while running do nothing. stop keeps the angle, so a later start carries on
     * from where it stopped.
     */
    public void start() {
        if (!running) {
            running = true;
            scheduleNextFrame();
        }
    }

    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Callback hostCallback = getCallback();
        if (hostCallback != null) {
            hostCallback.unscheduleDrawable(this, runnable);
        }
    }

    /**
     * Settings used for cloning: the wrapped drawable, the pivot mode and position, the frame
     * count and length, and the configuration mask recorded by getConstantState.
     */
    static final class RotatingDrawableState extends ConstantState {
        private boolean constantStateAvailable;
        private boolean constantStateChecked;
        int changingConfigurations;
        Drawable drawable;
        boolean autoCenterX;
        float centerX;
        boolean autoCenterY;
        float centerY;
        int frameCount;
        int frameDuration;


        /**
         * With no source the state is left empty and is filled in by createState. With a source,
         * the wrapped drawable is copied through its ConstantState, using the given resources when
         * present, and the copy is marked as cloneable without a further check.
         */
        public RotatingDrawableState(RotatingDrawableState source, RotatingDrawable owner, Resources resources) {
            if (source != null) {
                if (resources != null) {
                    Drawable drawable = source.drawable;
                    ConstantState constantstate = drawable.getConstantState();
                    drawable = constantstate.newDrawable(resources);
                    this.drawable = drawable;
                } else {
                    Drawable drawable = source.drawable;
                    ConstantState constantstate = drawable.getConstantState();
                    drawable = constantstate.newDrawable();
                    this.drawable = drawable;
                }
                this.drawable.setCallback(owner);
                autoCenterX = source.autoCenterX;
                centerX = source.centerX;
                autoCenterY = source.autoCenterY;
                centerY = source.centerY;
                frameCount = source.frameCount;
                frameDuration = source.frameDuration;
                constantStateChecked = true;
                constantStateAvailable = true;
            }
        }

        /**
         * Checks once, on first use, whether the wrapped drawable has a ConstantState, and caches
         * the answer.
         */
        public boolean isConstantStateAvailable() {
            if (!constantStateChecked) {
                Drawable drawable = this.drawable;
                ConstantState constantstate = drawable.getConstantState();
                constantStateAvailable = constantstate != null;
                constantStateChecked = true;
            }
            return constantStateAvailable;
        }

        public int getChangingConfigurations() {
            return changingConfigurations;
        }

        /**
         * Each new drawable gets its own copy of this state's wrapped drawable.
         */
        public Drawable newDrawable() {
            return new RotatingDrawable(this, null);
        }

        public Drawable newDrawable(Resources resources) {
            return new RotatingDrawable(this, resources);
        }
    }


}
