/*
 * Circular progress view that draws one of two drawables. In determinate mode it paints a darkened
 * copy of the progress drawable and lays over it an untinted copy with a pie wedge cleared for the
 * unfinished part. In indeterminate mode it animates the indeterminate drawable instead.
 * Attributes pick the drawables and the starting mode, setIndeterminate swaps the current drawable
 * and builds the offscreen buffer, and setProgress turns progress into the cleared wedge angle.
 * Attaching, detaching and visibility changes start or stop the animation.
 */
package com.bravotra.watermark.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.bravotra.watermark.R;

public class CircleProgressBar extends View {

    private int max;
    private int progress;
    /**
     * Degrees of the wedge cleared from the bright copy, computed as (max - progress) * 360 / max.
     * It starts at -1, so the first setProgress always sees a change and redraws.
     */
    private int sweepAngle;

    /**
     * Multiplies each colour channel by 0x44 and adds 1, which darkens the background copy of the
     * progress drawable.
     */
    private static final ColorFilter tintFilter = new LightingColorFilter(0xFF444444, 0x010101);

    private static int defaultMax = 100;

    private AlphaAnimation alphaAnimation;
    private Interpolator interpolator;
    private Transformation transformation;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private Drawable currentDrawable;
    private Canvas bufferCanvas;
    /**
     * Offscreen bitmap and its canvas, sized when created to the drawable's intrinsic size with a
     * 50 px floor. They are built only when switching into determinate mode.
     */
    private Bitmap buffer;
    private Paint clearPaint;
    private RectF arcBounds;

    private boolean indeterminate;
    /**
     * Set when an Animatable drawable should start; onDraw starts it after the next draw and
     * clears the flag.
     */
    private boolean animationPending;
    /**
     * True while onDraw changes the drawable's level, so the invalidate callback that this causes
     * is ignored.
     */
    private boolean suppressInvalidate;
    private long lastRedrawTime;
    /**
     * True while attributes are being read, so postInvalidate from the setters does nothing.
     */
    private boolean inInit;

    public CircleProgressBar(Context context, AttributeSet set) {
        super(context, set);
        sweepAngle = -1;
        max = defaultMax;
        readAttributes(context, set);
    }

    private void readAttributes(Context context, AttributeSet set) {
        if (set == null) {
            return;
        }
        inInit = true;
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.vepub_ExtCircleProgressBar);
        progressDrawable = a.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extprogressDrawable);
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        indeterminateDrawable = a.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extindetermiateDrawable);
        if (indeterminateDrawable != null) {

            // A plain bitmap has no animation of its own, so it is wrapped in a RotatingDrawable,
            // which is Animatable and turns the bitmap in steps.
            if (indeterminateDrawable instanceof BitmapDrawable) {
                indeterminateDrawable = new RotatingDrawable(
                        RotatingDrawable.createState(indeterminateDrawable), getResources());
            }

            setIndeterminateDrawable(indeterminateDrawable);
        }
        // CLEAR mode erases the pixels it covers in the buffer, which makes the wedge transparent.
        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(0x00000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        boolean showIndentimate = a.getBoolean(R.styleable.vepub_ExtCircleProgressBar_extindetermiate, false);
        // The field is set to the opposite of the wanted mode so that setIndeterminate sees a
        // change and does its work. Wanting determinate with a progress drawable stores true, then
        // setIndeterminate(false) builds the buffer. Wanting indeterminate stores false, then
        // setIndeterminate(true) starts the animation. With no progress drawable and determinate
        // wanted, nothing changes and no buffer is built.
        this.indeterminate = !showIndentimate && progressDrawable != null;
        setIndeterminate(showIndentimate);
        inInit = false;
        a.recycle();
    }

    /**
     * Dropping the alpha animation makes onDraw stop posting timed redraws; an Animatable drawable
     * is stopped directly.
     */
    private void stopIndeterminate() {
        alphaAnimation = null;
        transformation = null;

        if (indeterminateDrawable instanceof Animatable) {
            ((Animatable) indeterminateDrawable).stop();
            animationPending = false;
        }
    }

    /**
     * Does nothing unless the view is visible. An Animatable drawable is started later from onDraw
     * through the pending flag. Any other drawable gets a fresh, endless 4 s alpha animation from
     * 0 to 1, which begins on the first frame drawn and which onDraw turns into drawable levels.
     */
    void startIndeterminate() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (indeterminateDrawable instanceof Animatable) {
            animationPending = true;
            invalidate();
        } else {
            if (interpolator == null)
                interpolator = new LinearInterpolator();
            if (transformation != null)
                transformation.clear();
            if (alphaAnimation != null) {
                alphaAnimation.reset();
                alphaAnimation = null;
            }
            transformation = new Transformation();
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setRepeatMode(Animation.RESTART);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setDuration(4000L);
            alphaAnimation.setInterpolator(interpolator);
            alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);

            postInvalidate();
        }
    }

    /**
     * Passes the view's drawable state on to each drawable that reacts to state.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = getDrawableState();
        if (progressDrawable != null && progressDrawable.isStateful()) {
            progressDrawable.setState(drawableState);
        }
        if (indeterminateDrawable != null && indeterminateDrawable.isStateful()) {
            indeterminateDrawable.setState(drawableState);
        }
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * For this view's own drawables, only their bounds are invalidated, shifted by scroll and
     * padding because onDraw translates by the padding. Other drawables get the default handling.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (suppressInvalidate)
            return;
        if (verifyDrawable(drawable)) {
            Rect dirty = drawable.getBounds();
            int scrollX = getScrollX() + getPaddingLeft();
            int scrollY = getScrollY() + getPaddingTop();
            invalidate(dirty.left + scrollX, dirty.top + scrollY, dirty.right + scrollX, dirty.bottom + scrollY);
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    /**
     * Animation runs only while the view is attached and in indeterminate mode.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indeterminate)
            startIndeterminate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (indeterminate)
            stopIndeterminate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = currentDrawable;
        if (drawable != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            // In determinate mode the darkened drawable is drawn straight onto the view. An
            // untinted copy then goes into the buffer, the wedge from 270 - sweepAngle to 270
            // degrees (ending at twelve o'clock) is erased, and the buffer is laid on top. With
            // max 100 and progress 25 the sweep is 270, so only the quarter from twelve to three
            // o'clock stays bright.
            if (!indeterminate) {
                drawable.setColorFilter(tintFilter);
                drawable.draw(canvas);
                drawable.clearColorFilter();

                if (null != buffer){
                    // Clearing to transparent removes the previous frame, so an old wedge does not
                    // linger.
                    buffer.eraseColor(0);
                }

                drawable.draw(bufferCanvas);
                bufferCanvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle, true, clearPaint);
                canvas.drawBitmap(buffer, 0, 0, null);
            } else {
                // In indeterminate mode the alpha animation's value at the drawing time becomes
                // the drawable's level; for example, alpha 0.25 gives level 2500.
                long time = getDrawingTime();
                if (alphaAnimation != null) {
                    alphaAnimation.getTransformation(time, transformation);
                    float alpha = transformation.getAlpha();
                    try {
                        suppressInvalidate = true;
                        drawable.setLevel((int) (10000f * alpha));
                    } finally {
                        suppressInvalidate = false;
                    }
                    // While the animation exists, a further redraw is posted at most once every
                    // 200 ms, which keeps the level changing.
                    if (SystemClock.uptimeMillis() - lastRedrawTime >= 200L) {
                        lastRedrawTime = SystemClock.uptimeMillis();
                        postInvalidateDelayed(200L);
                    }
                }
                drawable.draw(canvas);
            }
            canvas.restore();
            // Starting after the restore means an Animatable begins only once the view has drawn
            // it.
            if (animationPending && drawable instanceof Animatable) {
                ((Animatable) drawable).start();
                animationPending = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the drawable's intrinsic size, at least 50 px per side, plus padding, and
        // the measure specs are ignored. A 32x32 drawable with 4 px padding gives 58x58. With no
        // drawable the default View measurement is used.
        if (currentDrawable != null) {
            // The same 50 px floor sizes the determinate buffer, so the buffer matches the
            // measured content size.
            int width = Math.max(50, currentDrawable.getIntrinsicWidth());
            int height = Math.max(50, currentDrawable.getIntrinsicHeight());
            width += getPaddingLeft() + getPaddingRight();
            height += getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Drawable bounds cover the content area inside the padding; the buffer keeps the size it
        // was created with.
        int width = w - getPaddingRight() - getPaddingLeft();
        int height = h - getPaddingBottom() - getPaddingTop();
        if (indeterminateDrawable != null) {
            indeterminateDrawable.setBounds(0, 0, width, height);
        }
        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, width, height);
        }
    }

    /**
     * Skipped during attribute reading, so setters called from readAttributes do not post redraws.
     */
    @Override
    public void postInvalidate() {
        if (!inInit)
            super.postInvalidate();
    }

    /**
     * Has no effect when the mode is unchanged. Leaving indeterminate mode swaps in the progress
     * drawable and replaces any old buffer with a new one of that drawable's intrinsic size (50 px
     * floor), so a non-null progress drawable is required at that point.
     */
    public synchronized void setIndeterminate(boolean indeterminate) {
        if (indeterminate != this.indeterminate) {
            this.indeterminate = indeterminate;
            if (indeterminate) {
                currentDrawable = indeterminateDrawable;
                startIndeterminate();
            } else {
                currentDrawable = progressDrawable;

                if (null != buffer){
                    buffer.recycle();
                    buffer = null;
                }

                buffer = Bitmap.createBitmap(Math.max(50, currentDrawable.getIntrinsicWidth()),
                        Math.max(50, currentDrawable.getIntrinsicHeight()),
                        Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(buffer);

                arcBounds = new RectF(0f, 0f, buffer.getWidth(), buffer.getHeight());
                stopIndeterminate();
            }
        }
    }

    /**
     * Becomes the current drawable only in indeterminate mode. The view is set as its callback, so
     * its invalidations and scheduled frames reach this view.
     */
    public void setIndeterminateDrawable(Drawable indeterminateDrawable) {
        if (indeterminateDrawable != null) {
            indeterminateDrawable.setCallback(this);
        }
        this.indeterminateDrawable = indeterminateDrawable;
        if (indeterminate) {
            currentDrawable = indeterminateDrawable;
            postInvalidate();
        }
    }

    /**
     * Non-positive or unchanged values are ignored, which also keeps setProgress from dividing by
     * zero. The stored progress is then re-clamped to the new max.
     */
    public synchronized void setMax(int max) {
        if (max > 0 && this.max != max) {
            this.max = max;
            setProgress(progress);
        }
    }

    /**
     * Clamps to the range 0..max and redraws only when the wedge angle changes. For example, max
     * 100 and progress 150 store 100 and a sweep of 0, so nothing is cleared.
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        if (progress > max) {
            this.progress = max;
        } else if (progress < 0) {
            this.progress = 0;
        }
        int sweepAngle = (max - this.progress) * 360 / max;
        if (sweepAngle != this.sweepAngle) {
            this.sweepAngle = sweepAngle;
            invalidate();
        }
    }

    /**
     * Requests layout because the measured size depends on the drawable. It becomes the current
     * drawable only outside indeterminate mode, and no buffer is built here.
     */
    public void setProgressDrawable(Drawable progressDrawable) {
        if (progressDrawable != null) {
            progressDrawable.setCallback(this);
            requestLayout();
        }
        this.progressDrawable = progressDrawable;
        if (!indeterminate) {
            currentDrawable = progressDrawable;
            postInvalidate();
        }
    }

    /**
     * Only a real change has any effect. In indeterminate mode, hiding stops the animation and
     * showing restarts it, after super has stored the new visibility that startIndeterminate
     * checks.
     */
    @Override
    public void setVisibility(int v) {
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (indeterminate) {
                if (v == View.GONE || v == View.INVISIBLE) {
                    stopIndeterminate();
                } else {
                    startIndeterminate();
                }
            }
        }
    }

    /**
     * Accepts callbacks from either of this view's drawables as well as those the base View owns.
     */
    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        return
                drawable == progressDrawable
                        || drawable == indeterminateDrawable
                        || super.verifyDrawable(drawable);
    }
}
