/*
 * Drawable that wraps another drawable and rotates it around a pivot in fixed angular steps, one
 * step per frame delay. wrap builds a template SpinnerState; the constructor, also reached through
 * newDrawable, copies it into a new inner drawable whose callback is this spinner. run advances
 * the angle, invalidates and reschedules itself through the host's Drawable.Callback, while start,
 * stop and setVisible start or cancel that loop. The wrapped drawable must provide a constant
 * state, because every copy is created from it.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class SpinnerDrawable extends Drawable implements Drawable.Callback, Runnable,
        Animatable {

    private SpinnerState state;
    /**
     * Degrees added per frame: 360 / stepCount, e.g. 12 steps gives 30.
     */
    private float sweepStep;

    private Drawable.Callback callback = null; // 将要被drawable使用的callback

    private float angle;

    /**
     * Set only by start and stop; setVisible schedules and cancels frames without touching it.
     */
    private boolean running;

    private boolean mutated;

    /**
     * Never uses the passed state's drawable directly: SpinnerState's copy constructor creates a
     * fresh inner drawable from its constant state.
     */
    public SpinnerDrawable(SpinnerState state, Resources res) {
        this.state = new SpinnerState(state, this, res);
        setup();
    }

    /**
     * 将被转动的drawable封装到一个新的对象中
     */
    public static SpinnerState wrap(Drawable content) {

        // The template keeps stateChecked false, so its constant-state validity is checked lazily
        // on first use.
        SpinnerState state = new SpinnerState(null, null, null);
        state.drawable = content;
        // 圆心X坐标按相对比例计算
        state.pivotXIsRelative = true;
        //设置转动的X坐标
        state.pivotX = 0.5f;
        state.pivotYIsRelative = true;
        state.pivotY = 0.5f;
        // 设置drawable转动一周的步数
        state.stepCount = 12;
        // 设置转动的帧之间延时时间(毫秒)
        state.frameDelay = 100;
        return state;
    }

    private void setup() {
        sweepStep = 360f / state.stepCount;
        Drawable content = state.drawable;
        if (content != null) {
            content.setFilterBitmap(true);
            if (content instanceof BitmapDrawable) {
                BitmapDrawable b = (BitmapDrawable) content;
                b.setAntiAlias(true);
            }
        }
    }

    /* 安排下一帧旋转 */
    private void scheduleNextFrame() {

        // Removing the pending run first keeps at most one frame queued, even when start and
        // setVisible both schedule.
        unscheduleSelf(this); // 取消旧的任务

        // 调启新任务，采用绝对时间，延时为 state.frameDelay 毫秒
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameDelay);

    }

    @Override
    public void draw(Canvas canvas) {

        int saveCount = canvas.save(); // 将当前Matrix压至堆栈

        SpinnerState s = state;
        Drawable content = s.drawable;
        // Uses the inner drawable's bounds, which onBoundsChange keeps equal to this drawable's
        // bounds.
        Rect bounds = content.getBounds();
        // 获取旋转中心坐标
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;

        // Relative pivots are fractions of the size, absolute ones are offsets. Example: bounds
        // 10,20,110,70 with 0.5 and 0.5 gives pivot 60,45.
        float x = bounds.left + (s.pivotXIsRelative ? (w * s.pivotX) : s.pivotX);
        float y = bounds.top + (s.pivotYIsRelative ? (h * s.pivotY) : s.pivotY);
        canvas.rotate(angle, x, y); // 以中心点旋转画布

        content.draw(canvas);

        canvas.restoreToCount(saveCount); // 从堆栈中恢复原有设置
    }

    @Override
    public int getChangingConfigurations() {
        int changingConfigurations = super.getChangingConfigurations();
        SpinnerState s = state;
        return changingConfigurations | s.changingConfigurations
                | s.drawable.getChangingConfigurations();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        if (state.hasConstantState()) {
            // Stores this drawable's configuration mask in the shared state so copies made from it
            // report the same mask.
            state.changingConfigurations = super.getChangingConfigurations();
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
        // 只通知callback，不调用invalidateSelf()
        Drawable.Callback callback = getCallback();
        if (callback != null) {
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
        // Mutates once, and only when the base call returned this drawable, so the inner drawable
        // stops sharing state with other copies.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right,
                bounds.bottom);
    }

    @Override
    public void run() {
        // Example with 12 steps: angles run 0, 30, ..., 330; the next step gives 360, which
        // exceeds 330, so it resets to 0 and exactly 12 positions repeat.
        angle += sweepStep;
        if (angle > 360f - sweepStep) {
            angle = 0f;
        }
        invalidateSelf();
        // Each frame queues the next, so rotation continues until stop, invisibility or an
        // explicit unschedule.
        scheduleNextFrame();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Drawable.Callback callback = getCallback();
        if (callback != null) {
            //调用callback的scheduleDrawable开启Runnable
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.drawable.setColorFilter(cf);
    }


    /*
     * 可见时重置转动角度并重新调启，不可见时取消任务
     * @see android.graphics.drawable.Drawable#setVisible(boolean, boolean)
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // 同步被包装drawable的可见性
        state.drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        if (visible) {//如果变为可视,则设置angle=0,并重新启动新的转动任务
            // A visible call that changes nothing and does not request a restart keeps the current
            // angle and pending frame.
            if (changed || restart) {
                angle = 0f;
                //开启转动
                scheduleNextFrame();
            }
        } else {
            unscheduleSelf(this);//取消转动
        }
        return changed;
    }

    @Override
    public void start() {
        // The guard keeps a second start from resetting the schedule.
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

    /**
     * Shareable configuration for spinner copies: the inner drawable, pivot, step count and frame
     * delay.
     */
    static final class SpinnerState extends Drawable.ConstantState {

        int changingConfigurations;
        Drawable drawable;
        float pivotX;
        float pivotY;
        boolean pivotXIsRelative;
        boolean pivotYIsRelative;

        int stepCount; // 旋转一周分成的步数

        int frameDelay; // 帧间延时(毫秒)

        private boolean stateChecked; // 标记常量状态是否被检查或创建
        private boolean constantStateValid; // 常量状态是否有效

        public SpinnerState(SpinnerState r, SpinnerDrawable owner, Resources res) {
            if (r != null) {
                // 获取源drawable
                if (res != null) {
                    //获取常量状态的drawable
                    drawable = r.drawable.getConstantState().newDrawable(res);
                } else {
                    drawable = r.drawable.getConstantState().newDrawable();
                }
                //设置callback为所属的新的SpinnerDrawable
                drawable.setCallback(owner);
                //保留之前设置的标记
                pivotXIsRelative = r.pivotXIsRelative;
                pivotX = r.pivotX;
                pivotYIsRelative = r.pivotYIsRelative;
                pivotY = r.pivotY;
                stepCount = r.stepCount;
                frameDelay = r.frameDelay;
                // A copy's drawable was just built from a constant state, so it is marked valid
                // without checking.
                stateChecked = true;
                constantStateValid = true;
            }
        }

        /**
         * 返回常量状态是否有效
         *
         * @return true 有效；否则无效
         */
        public boolean hasConstantState() {
            // Caches the first answer; later changes to the drawable's constant state are not
            // seen.
            if (!stateChecked) {
                // 获取的drawable的常量状态不能为空，则认为有常量状态
                constantStateValid = drawable.getConstantState() != null;
                stateChecked = true;
            }
            return constantStateValid;
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigurations;
        }

        @Override
        public Drawable newDrawable() {
            return new SpinnerDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new SpinnerDrawable(this, res);
        }
    }
}
