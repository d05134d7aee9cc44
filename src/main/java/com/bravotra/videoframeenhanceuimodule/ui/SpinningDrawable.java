/*
 * Wraps another drawable and rotates it around a pivot in steps of 360 / spokeCount degrees, one
 * step every frameDelay ms. The steps are driven by scheduling itself as the Runnable through the
 * host's callback. Bounds, alpha, colour filter, size and state are passed on to the wrapped
 * drawable. Calls from the wrapped drawable are re-sent to the host with this drawable as the
 * source. SpinnerState holds the shared settings and serves as the ConstantState that builds
 * copies.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class SpinningDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {
    private Drawable.Callback callback = null;
    private SpinnerState state;
    /**
     * With the defaults from createState this is 30 degrees, so a full turn takes 12 frames of 100
     * ms.
     */
    private float angleStep;
    private float angle;
    private boolean running;
    private boolean mutated;

    public SpinningDrawable(SpinnerState state, Resources res) {
        // The wrapped drawable is rebuilt from its ConstantState, so each instance owns a separate
        // copy whose callback is this instance.
        this.state = new SpinnerState(state, this, res);
        initState();
    }

    public static SpinnerState createState(Drawable d) {
        SpinnerState state = new SpinnerState(null, null, null);
        state.drawable = d;
        state.pivotXRelative = true;
        state.pivotX = 0.5f;
        state.pivotYRelative = true;
        state.pivotY = 0.5f;
        state.spokeCount = 12;
        state.frameDelay = 100;
        return state;
    }

    private void initState() {
        angleStep = 360.0f / state.spokeCount;
        Drawable d = state.drawable;
        if (d != null) {
            d.setFilterBitmap(true);
            if (d instanceof BitmapDrawable) {
                ((BitmapDrawable) d).setAntiAlias(true);
            }
        }
    }

    private void scheduleNextFrame() {
        // Removing the pending frame first keeps at most one frame queued.
        unscheduleSelf(this);
        long nextTime = SystemClock.uptimeMillis() + state.frameDelay;
        scheduleSelf(this, nextTime);
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas to draw into
     */
    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        SpinnerState s = state;
        Drawable d = s.drawable;
        Rect b = d.getBounds();
        int w = b.right - b.left;
        int h = b.bottom - b.top;
        // A relative pivot is a fraction of the bounds size, while an absolute one is in pixels.
        // Bounds (0, 0, 60, 60) with 0.5 rotate around (30, 30).
        float px = s.pivotXRelative ? (w * s.pivotX) : s.pivotX;
        float py = s.pivotYRelative ? (h * s.pivotY) : s.pivotY;
        canvas.rotate(angle, px + b.left, py + b.top);
        d.draw(canvas);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.configurations
                | state.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        if (state.hasConstantState()) {
            // Configurations are recorded on the shared state before it is handed out; null is
            // returned when the wrapped drawable cannot be copied.
            state.configurations = super.getChangingConfigurations();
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
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            // Passing this instead of the wrapped drawable lets a host that only knows the outer
            // drawable, as CircleProgressBar's verifyDrawable does, accept the request.
            callback.invalidateDrawable(this);
        }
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
        // The wrapped drawable is mutated only once, and only when the base mutate returns this
        // instance.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Keeps the wrapped drawable's bounds equal to this drawable's, which draw reads to place
        // the pivot.
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void run() {
        angle += angleStep;
        // With a 30-degree step, the angle runs 0, 30 … 330; the next step reaches 360, which
        // exceeds 330 and resets to 0.
        if (angle > 360.0f - angleStep) {
            angle = 0.0f;
        }
        invalidateSelf();
        // Each frame queues the next, so rotation continues until stop or setVisible(false)
        // removes the pending frame.
        scheduleNextFrame();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    /**
     * @param alpha 0..255
     */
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
        state.drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            // Becoming visible, or a restart request, resets the angle and queues a frame whether
            // or not start was called.
            if (changed || restart) {
                angle = 0.0f;
                scheduleNextFrame();
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    @Override
    public void start() {
        // A second start while running does not queue a duplicate frame.
        if (!running) {
            running = true;
            scheduleNextFrame();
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
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    static final class SpinnerState extends ConstantState {
        private boolean checkedConstantState;
        private boolean constantStateValid;
        Drawable drawable;
        int configurations;
        boolean pivotXRelative;
        float pivotX;
        boolean pivotYRelative;
        float pivotY;
        int spokeCount;
        int frameDelay;

        public SpinnerState(SpinnerState state, SpinningDrawable owner,
                            Resources res) {
            // A null source state, as from createState, leaves the fields at defaults for the
            // caller to fill. A copied state takes the settings and is marked as having a constant
            // state.
            if (state != null) {
                if (res != null) {
                    drawable = state.drawable.getConstantState().newDrawable(res);
                } else {
                    drawable = state.drawable.getConstantState().newDrawable();
                }
                drawable.setCallback(owner);
                pivotXRelative = state.pivotXRelative;
                pivotX = state.pivotX;
                pivotYRelative = state.pivotYRelative;
                pivotY = state.pivotY;
                spokeCount = state.spokeCount;
                frameDelay = state.frameDelay;
                checkedConstantState = constantStateValid = true;
            }
        }

        public boolean hasConstantState() {
            if (!checkedConstantState) {
                // The check is made once and cached, since only the wrapped drawable decides
                // whether copies can be made.
                constantStateValid = drawable.getConstantState() != null;
                checkedConstantState = true;
            }
            return constantStateValid;
        }

        @Override
        public int getChangingConfigurations() {
            return configurations;
        }

        @Override
        public Drawable newDrawable() {
            return new SpinningDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new SpinningDrawable(this, res);
        }
    }
}
