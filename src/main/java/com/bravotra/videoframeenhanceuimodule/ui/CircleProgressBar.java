/*
 * A circular progress view that runs in one of two modes. In determinate mode, onDraw draws the
 * progress drawable dimmed by tintFilter. It then draws the drawable undimmed into an offscreen
 * bitmap, clears a wedge for the unfinished share of max with a CLEAR paint, and lays the bitmap
 * on top, so the finished part shows bright. In indeterminate mode, an Animatable drawable is
 * started on the next draw. Any other drawable has its level driven from 0 to 10000 by a repeating
 * AlphaAnimation. setIndeterminate swaps currentDrawable between the two drawables, and attach,
 * detach and visibility changes start or stop the animation.
 */
package com.bravotra.videoframeenhanceuimodule.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.bravotra.videoframeenhanceuimodule.R;

/**
 * 圆形进度条：确定模式下按进度擦除扇形区域，不确定模式下播放动画
 */
public class CircleProgressBar extends View {
    // 扇形绘制的背景颜色
    private static final ColorFilter tintFilter = new LightingColorFilter(0xFF444444, 0x010101);
    /**
     * Drawn in determinate mode; its bounds are set to the area inside the padding in
     * onSizeChanged.
     */
    private Drawable progressDrawable;
    /**
     * Drawn in indeterminate mode; a BitmapDrawable from the attributes is wrapped in a
     * SpinningDrawable so it can rotate.
     */
    private Drawable indeterminateDrawable;
    private int max;
    private int progress;
    /**
     * Whichever of the two drawables matches the current mode; onDraw and onMeasure use only this
     * one.
     */
    private Drawable currentDrawable;
    private RectF arcBounds;
    private Paint paint;
    /**
     * Degrees of the wedge cleared from the bitmap. It starts at -1, so the first setProgress
     * always stores its angle and invalidates.
     */
    private int sweepAngle;
    /**
     * Offscreen target for the undimmed drawable; the CLEAR arc punches transparent pixels into
     * it.
     */
    private Canvas bitmapCanvas;
    private Bitmap bitmap;
    /**
     * True while attributes are read, so the setters called from initAttributes do not post
     * redraws.
     */
    private boolean initializing;
    private static int DEFAULT_MAX = 100;
    private boolean indeterminate;
    /**
     * Set while onDraw changes the drawable's level, so the invalidation that setLevel may trigger
     * does not request yet another draw.
     */
    private boolean suppressInvalidate;
    private AlphaAnimation animation;
    private Transformation transformation;
    /**
     * Uptime of the last delayed redraw request, used to post at most one every 200 ms.
     */
    private long lastRedrawTime;
    /**
     * An Animatable is started only after onDraw has drawn it once, not when the mode is entered.
     */
    private boolean animationPending;
    private Interpolator interpolator;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = DEFAULT_MAX;
        sweepAngle = -1;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            initializing = true;
            // setProgressDrawable and setIndeterminate read the paint and drawables set here, so
            // this order matters: drawables first, then the paint, then the mode.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vepub_ExtCircleProgressBar);
            progressDrawable = typedArray.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extprogressDrawable);
            if (progressDrawable != null) {
                setProgressDrawable(progressDrawable);
            }
            indeterminateDrawable = typedArray.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extindetermiateDrawable);
            if (indeterminateDrawable != null) {
                if (indeterminateDrawable instanceof BitmapDrawable) {
                    indeterminateDrawable = new SpinningDrawable(SpinningDrawable.createState(indeterminateDrawable), getResources());
                }
                setIndeterminateDrawable(indeterminateDrawable);
            }
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Called even when the attribute is false, because the second clause in
            // setIndeterminate builds the bitmap for determinate mode on this first call.
            setIndeterminate(typedArray.getBoolean(R.styleable.vepub_ExtCircleProgressBar_extindetermiate, false));
            initializing = false;
            typedArray.recycle();
        }
    }

    private void clearIndeterminate() {
        // Nulling animation stops onDraw from changing levels and posting further redraws.
        animation = null;
        transformation = null;
        if (indeterminateDrawable instanceof Animatable) {
            ((Animatable) indeterminateDrawable).stop();
            animationPending = false;
        }
    }

    /**
     * Does nothing while the view is not VISIBLE; setVisibility calls this again when it becomes
     * visible.
     */
    void startIndeterminate() {
        if (getVisibility() != View.VISIBLE)
            return;
        if (indeterminateDrawable instanceof Animatable) {
            animationPending = true;
            invalidate();
        } else {
            if (interpolator == null)
                interpolator = new LinearInterpolator();
            if (transformation != null)
                transformation.clear();
            if (animation != null) {
                animation.reset();
                animation = null;
            }
            transformation = new Transformation();
            // The alpha value is not used for transparency. onDraw maps it, rising linearly from 0
            // to 1 every 4000 ms, onto drawable levels 0 to 10000. START_ON_FIRST_FRAME starts the
            // clock at the first getTransformation call in onDraw.
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setDuration(4000);
            animation.setInterpolator(interpolator);
            animation.setStartTime(Animation.START_ON_FIRST_FRAME);
            postInvalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = getDrawableState();
        if (progressDrawable != null && progressDrawable.isStateful())
            progressDrawable.setState(drawableState);
        if (indeterminateDrawable != null && indeterminateDrawable.isStateful())
            indeterminateDrawable.setState(drawableState);
    }

    /**
     * Return the maximum progress amount of this progress bar.
     *
     * @return The maximum progress amount.
     * @see #setMax(int)
     * @see #setProgress(int)
     */
    public int getMax() {
        return max;
    }

    /**
     * Return the current progress amount of this progress bar.
     *
     * @return The current progress amount.
     * @see #setProgress(int)
     * @see #setMax(int)
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // Drawable bounds are relative to the padded, scrolled origin that onDraw translates to.
        // The dirty rectangle is therefore shifted by padding plus scroll before invalidating only
        // that area.
        if (!suppressInvalidate) {
            if (verifyDrawable(dr)) {
                Rect dirty = dr.getBounds();
                int scrollX = getScrollX() + getPaddingLeft();
                int scrollY = getScrollY() + getPaddingTop();
                invalidate(dirty.left + scrollX, dirty.top + scrollY,
                        dirty.right + scrollX, dirty.bottom + scrollY);
            } else {
                super.invalidateDrawable(dr);
            }
        }
    }

    /**
     * @see android.view.View#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indeterminate) {
            startIndeterminate();
        }
    }

    /**
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (indeterminate) {
            clearIndeterminate();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = currentDrawable;
        if (drawable != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (!indeterminate) {
                // First pass: the whole drawable, darkened by tintFilter, forms the background of
                // the unfinished part.
                drawable.setColorFilter(tintFilter);
                drawable.draw(canvas);
                drawable.clearColorFilter();
                if (bitmap != null) {
                    // The bitmap is erased every frame so the previous wedge does not linger.
                    bitmap.eraseColor(0);
                }
                drawable.draw(bitmapCanvas);
                // Android angles start at 3 o'clock and run clockwise, so the wedge always ends at
                // 12 o'clock (270). For max 100 and progress 25, sweepAngle is 270, and the wedge
                // from 0 to 270 clears three quarters. The bright quarter left runs from 12 to 3
                // o'clock.
                bitmapCanvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle, true, paint);
                canvas.drawBitmap(bitmap, 0, 0, null);
            } else {
                long time = getDrawingTime();
                if (animation != null) {
                    animation.getTransformation(time, transformation);
                    float scale = transformation.getAlpha();
                    try {
                        suppressInvalidate = true;
                        // Example: 2000 ms into the 4000 ms cycle, alpha is 0.5 and the level is
                        // 5000.
                        drawable.setLevel((int) (scale * 10000.0f));
                    } finally {
                        suppressInvalidate = false;
                    }
                    // Redraws are posted with a 200 ms delay, and only when 200 ms have passed
                    // since the last one, which gives about five frames per second.
                    if (SystemClock.uptimeMillis() - lastRedrawTime >= 200) {
                        lastRedrawTime = SystemClock.uptimeMillis();
                        postInvalidateDelayed(200);
                    }
                }
                drawable.draw(canvas);
            }
            canvas.restore();
            if (animationPending && drawable instanceof Animatable) {
                ((Animatable) drawable).start();
                animationPending = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = currentDrawable;
        if (d != null) {
            // Each side is at least 50 px plus padding; while a drawable is present, the measure
            // specs are not consulted.
            int dw = Math.max(50, d.getIntrinsicWidth());
            int dh = Math.max(50, d.getIntrinsicHeight());
            setMeasuredDimension(dw + getPaddingLeft() + getPaddingRight(),
                    dh + getPaddingTop() + getPaddingBottom());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w - getPaddingRight() - getPaddingLeft();
        int height = h - getPaddingBottom() - getPaddingTop();
        if (indeterminateDrawable != null)
            indeterminateDrawable.setBounds(0, 0, width, height);
        if (progressDrawable != null)
            progressDrawable.setBounds(0, 0, width, height);
    }

    @Override
    public void postInvalidate() {
        if (!initializing) {
            super.postInvalidate();
        }
    }

    public synchronized void setIndeterminate(boolean indeterminate) {
        // The second clause rebuilds the bitmap when already in determinate mode but no bitmap
        // exists yet, which is the state right after construction.
        if (indeterminate != this.indeterminate
                || (!indeterminate && bitmap == null && progressDrawable != null)) {
            this.indeterminate = indeterminate;
            if (indeterminate) {
                currentDrawable = indeterminateDrawable;
                startIndeterminate();
            } else {
                currentDrawable = progressDrawable;
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                // The bitmap takes the drawable's intrinsic size, at least 50 px per side, and
                // arcBounds covers all of it. The old bitmap is recycled before each rebuild.
                bitmap = Bitmap.createBitmap(Math.max(50, currentDrawable.getIntrinsicWidth()), Math.max(50, currentDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
                arcBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                clearIndeterminate();
            }
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (d != null)
            d.setCallback(this);
        indeterminateDrawable = d;
        if (indeterminate) {
            currentDrawable = d;
            postInvalidate();
        }
    }

    public synchronized void setMax(int max) {
        // Rejecting zero and negative values keeps max positive, so the division in setProgress
        // never divides by zero.
        if (max > 0 && this.max != max) {
            this.max = max;
            setProgress(progress);
        }
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        if (progress > max) {
            this.progress = max;
        } else if (progress < 0) {
            this.progress = 0;
        }
        // Progress is clamped to 0..max first, so the angle stays between 0 (full) and 360
        // (empty); max 200 with progress 50 gives 360*150/200 = 270.
        int angle = 360 * (max - this.progress) / max;
        if (angle != sweepAngle) {
            this.sweepAngle = angle;
            invalidate();
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (d != null) {
            d.setCallback(this);
            requestLayout();
        }
        progressDrawable = d;
        if (!indeterminate) {
            currentDrawable = d;
            postInvalidate();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated calls with the same visibility neither restart nor stop the animation.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (indeterminate) {
                // let's be nice with the UI thread
                if (visibility == GONE || visibility == INVISIBLE) {
                    clearIndeterminate();
                } else {
                    startIndeterminate();
                }
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Recognising both drawables lets their invalidations go through invalidateDrawable above
        // and their scheduled frames go through this view.
        return who == progressDrawable || who == indeterminateDrawable || super.verifyDrawable(who);
    }

}
