package com.bravotra.watermark.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Wraps another drawable and turns it by 360 / frameCount degrees every frameDuration ms. The
 * wrapped drawable must not be null, because most methods forward to it directly.
 */
class RotatingDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {
    private float angle;
    private float angleStep;
    private boolean mutated;
    private boolean running;
    private Callback callback = null;
    private RotatingDrawableState state;

    public RotatingDrawable(RotatingDrawableState rotatingdrawablestate, Resources resources) {
        // The given state is always copied, so the drawable that is drawn is a new instance built
        // from the source's constant state, not the source itself.
        state = new RotatingDrawableState(rotatingdrawablestate, this, resources);
        applyState();
    }

    public static RotatingDrawableState createState(Drawable paremDrawable) {
        // A null source gives an empty state, which the fields below fill in. These defaults give
        // 30 degree steps every 100 ms, or one turn each 1.2 s.
        RotatingDrawableState rotatingDrawableState3 = new RotatingDrawableState(null, null, null);

        rotatingDrawableState3.drawable = paremDrawable;
        rotatingDrawableState3.autoCenterX = true;
        rotatingDrawableState3.centerX = 0.5F;
        rotatingDrawableState3.autoCenterY = true;
        rotatingDrawableState3.centerY = 0.5F;
        rotatingDrawableState3.frameCount = 12;
        rotatingDrawableState3.frameDuration = 100;
        return rotatingDrawableState3;
    }

    private void applyState() {
        // frameCount must not be 0, or the step becomes infinite.
        angleStep = (float) 360 / (float) state.frameCount;
        Drawable drawable = state.drawable;
        if (drawable != null) {
            drawable.setFilterBitmap(true);
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).setAntiAlias(true);
            }
        }
    }

    private void scheduleNextFrame() {
        // Removing first keeps at most one frame pending.
        unscheduleSelf(this);
        long l = state.frameDuration + SystemClock.uptimeMillis();
        scheduleSelf(this, l);
    }

    public void draw(Canvas canvas) {
        int i = canvas.save();
        Drawable drawable = state.drawable;
        Rect rect = drawable.getBounds();
        int j = rect.right - rect.left;
        int k = rect.bottom - rect.top;
        // With auto centering, centerX is a fraction of the width; otherwise it is used as pixels.
        // The pivot is measured from the canvas origin, not rect.left, so 0.5 on 80x80 bounds at
        // 0,0 gives (40, 40).
        float f = ((float) j) * state.centerX;
        float f1;
        if (state.autoCenterX) {
            f1 = f;
        } else {
            f1 = state.centerX;
        }
        float f2 = ((float) k) * state.centerY;
        float f3;
        if (state.autoCenterY) {
            f3 = f2;
        } else {
            f3 = state.centerY;
        }
        canvas.rotate(angle, f1, f3);
        drawable.draw(canvas);
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restoreToCount(i);
    }

    public int getChangingConfigurations() {
        int i = super.getChangingConfigurations();
        int j = state.changingConfigurations;
        Drawable drawable = state.drawable;
        int k = drawable.getChangingConfigurations();
        return i | j | k;
    }

    public ConstantState getConstantState() {
        // Returns null when the wrapped drawable has no constant state. The current changing
        // configurations are stored before the state is shared.
        boolean flag = state.isConstantStateAvailable();
        ConstantState constantstate = null;
        if (flag) {
            int i = super.getChangingConfigurations();
            state.changingConfigurations = i;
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

    public void invalidateDrawable(Drawable drawable) {
        Callback callback1 = getCallback();
        if (callback1 != null) {
            callback1.invalidateDrawable(this);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isStateful() {
        Drawable drawable = state.drawable;
        return drawable.isStateful();
    }

    public Drawable mutate() {
        // Mutates only once. The inner drawable is mutated too, so changes to it no longer reach
        // the shared state.
        if (!mutated) {
            Drawable drawable = super.mutate();
            Drawable drawable1 = this;
            if (drawable == drawable1) {
                Drawable innerDrawable = state.drawable;
                innerDrawable.mutate();
                mutated = true;
            }
        }
        return this;
    }

    protected void onBoundsChange(Rect rect) {
        Drawable drawable = state.drawable;
        int i = rect.left;
        int j = rect.top;
        int k = rect.right;
        int l = rect.bottom;
        // Keeps the inner bounds equal to ours so the pivot in draw uses the same size.
        drawable.setBounds(i, j, k, l);
    }

    public void run() {
        float f = angle + angleStep;
        angle = f;
        float f1 = angle;
        // Wraps to 0 once the angle would pass 360 - step: with 30 degree steps, 330 is followed
        // by 0, not 360.
        float f2 = (float) 360 - angleStep;
        if (f1 > f2) {
            angle = 0.0f;
        }
        invalidateSelf();
        scheduleNextFrame();
    }

    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        Callback callback1 = getCallback();
        if (callback1 != null) {
            callback1.scheduleDrawable(this, runnable, l);
        }
    }

    public void setAlpha(int i) {
        Drawable drawable = state.drawable;
        drawable.setAlpha(i);
    }

    public void setColorFilter(ColorFilter colorfilter) {
        Drawable drawable = state.drawable;
        drawable.setColorFilter(colorfilter);
    }

    public boolean setVisible(boolean flag, boolean flag1) {
        Drawable drawable = state.drawable;
        drawable.setVisible(flag, flag1);
        boolean flag2 = super.setVisible(flag, flag1);
        // Becoming visible, or a restart, resets the angle and schedules frames even if start()
        // was never called. Hiding unschedules frames but leaves running unchanged.
        if (flag) {
            if (flag2 || flag1) {
                angle = 0.0f;
                scheduleNextFrame();
            }
        } else {
            unscheduleSelf(this);
        }
        return flag2;
    }

    public void start() {
        // Calling start() while already running does not add a second schedule.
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
        Callback callback1 = getCallback();
        if (callback1 != null) {
            callback1.unscheduleDrawable(this, runnable);
        }
    }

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


        public RotatingDrawableState(RotatingDrawableState rotatingdrawablestate, RotatingDrawable rotatingdrawable, Resources resources) {
            // A copy keeps the source's settings but gets its own inner drawable, whose callback
            // becomes the new owner. The source's inner drawable must have a constant state.
            if (rotatingdrawablestate != null) {
                if (resources != null) {
                    Drawable drawable = rotatingdrawablestate.drawable;
                    ConstantState constantstate = drawable.getConstantState();
                    drawable = constantstate.newDrawable(resources);
                    this.drawable = drawable;
                } else {
                    Drawable drawable = rotatingdrawablestate.drawable;
                    ConstantState constantstate = drawable.getConstantState();
                    drawable = constantstate.newDrawable();
                    this.drawable = drawable;
                }
                this.drawable.setCallback(rotatingdrawable);
                autoCenterX = rotatingdrawablestate.autoCenterX;
                centerX = rotatingdrawablestate.centerX;
                autoCenterY = rotatingdrawablestate.autoCenterY;
                centerY = rotatingdrawablestate.centerY;
                frameCount = rotatingdrawablestate.frameCount;
                frameDuration = rotatingdrawablestate.frameDuration;
                // A copied state is marked shareable without checking, since its drawable came
                // from a constant state.
                constantStateChecked = true;
                constantStateAvailable = true;
            }
        }

        public boolean isConstantStateAvailable() {
            // Checked once, lazily, which covers states built by createState.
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

        public Drawable newDrawable() {
            return new RotatingDrawable(this, null);
        }

        public Drawable newDrawable(Resources resources) {
            return new RotatingDrawable(this, resources);
        }
    }


}
