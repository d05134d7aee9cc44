/*
 * Circular progress view with two modes. In progress mode onDraw paints the progress drawable
 * darkened, then repaints it undarkened into an offscreen bitmap. It erases a wedge of sweepAngle
 * degrees that ends at twelve o'clock and lays the bitmap on top, so the bright part grows
 * clockwise as progress rises. In indeterminate mode an endless AlphaAnimation drives the
 * drawable's level, or an Animatable drawable is started after a draw. Attach, detach and
 * visibility changes start and stop that animation.
 */
package com.bravotra.vecamerateleprompter.ui;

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

import com.bravotra.vecamerateleprompter.R;

public class CircleProgressBar extends View {

    /**
     * Starts at -1, which no computed angle (0 to 360) equals, so the first setProgress call
     * always stores a value and redraws.
     */
    private int sweepAngle = -1;

    private Paint paint;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private RectF arcBounds;

    /**
     * defaultMax is static, so it is already 100 when this instance field is set, even though it
     * is declared further down.
     */
    private int max = defaultMax;
    private int progress;

    private boolean indeterminate;
    private Drawable currentDrawable;

    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    /**
     * Multiplies each color channel by 0x44/0xFF (about 27%) and adds 1, giving the darkened copy
     * that shows the unfilled part.
     */
    private static final ColorFilter tintFilter = new LightingColorFilter(0xFF444444, 0x00010101);

    private long lastDrawTime;
    private Interpolator interpolator;
    private AlphaAnimation alphaAnimation;
    private Transformation transformation;
    /**
     * Set when an Animatable indeterminate drawable should start; onDraw starts it after drawing
     * and clears the flag.
     */
    private boolean animationPending;

    /**
     * used for internal initializing
     */
    private boolean initializing;
    /**
     * suppresses drawable invalidation while the indeterminate level is updated
     */
    private boolean suppressInvalidate;

    private static int defaultMax = 100;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        // While this is set, postInvalidate does nothing, so the setters below post no redraws
        // during construction.
        initializing = true;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.vepub_ExtCircleProgressBar);
        progressDrawable = array.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extprogressDrawable);
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }

        indeterminateDrawable = array.getDrawable(R.styleable.vepub_ExtCircleProgressBar_extindetermiateDrawable);
        if (indeterminateDrawable != null) {
            // Plain bitmap drawables are wrapped in a SpinnerDrawable; other drawable types are
            // used as given.
            if (indeterminateDrawable instanceof BitmapDrawable) {
                indeterminateDrawable = new SpinnerDrawable(SpinnerDrawable.wrap(indeterminateDrawable), getResources());
            }
            setIndeterminateDrawable(indeterminateDrawable);
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
        // CLEAR makes drawArc erase covered pixels to transparent rather than paint them, so the
        // paint color does not matter.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        boolean indeterminate = array.getBoolean(R.styleable.vepub_ExtCircleProgressBar_extindetermiate, false);
        // Passing false changes nothing because the field already starts false. Progress mode then
        // relies on setProgressDrawable above having set currentDrawable, and onDraw creates the
        // offscreen bitmap on first use.
        setIndeterminate(indeterminate);

        initializing = false;
        array.recycle();
    }

    private void stopIndeterminate() {
        alphaAnimation = null;
        transformation = null;
        Drawable d = indeterminateDrawable;
        if (d instanceof Animatable) {
            ((Animatable) d).stop();
            animationPending = false;
        }
    }


    void startIndeterminate() {
        // Nothing starts while hidden; setVisibility calls back here once the view becomes
        // visible.
        if (getVisibility() != View.VISIBLE)
            return;

        if (indeterminateDrawable instanceof Animatable) {
            // An Animatable is not started here; onDraw starts it after the next draw through this
            // flag.
            animationPending = true;
            invalidate();
        } else {
            if (interpolator == null) {
                interpolator = new LinearInterpolator();
            }
            if (transformation != null) {
                transformation.clear();
            }
            if (alphaAnimation != null) {
                alphaAnimation.reset();
                alphaAnimation = null;
            }

            // Alpha runs from 0 to 1 over 4000 ms and repeats forever. onDraw turns it into the
            // drawable level, e.g. 1000 ms in gives 0.25 and level 2500.
            transformation = new Transformation();
            alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setRepeatMode(Animation.RESTART);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setDuration(4000);
            alphaAnimation.setInterpolator(interpolator);
            alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
            postInvalidate();
        }
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] state = getDrawableState();
        if (progressDrawable != null && progressDrawable.isStateful()) {
            progressDrawable.setState(state);
        }
        if (indeterminateDrawable != null && indeterminateDrawable.isStateful()) {
            indeterminateDrawable.setState(state);
        }
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        // Skipped while onDraw changes the indeterminate level, so that change triggers no extra
        // redraw; the 200 ms schedule redraws instead.
        if (!suppressInvalidate) {
            if (verifyDrawable(dr)) {
                // Drawable bounds are in content coordinates. They are shifted by scroll and
                // padding to match the translation in onDraw, and only that area is redrawn.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indeterminate) {
            startIndeterminate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (indeterminate) {
            stopIndeterminate();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable d = currentDrawable;
        if (d != null) {
            // translate the canvas
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());

            if (!indeterminate) {
                // The darkened full image goes first, then the undarkened copy with a wedge cut
                // out is drawn over it.
                d.setColorFilter(tintFilter);
                d.draw(canvas);
                d.clearColorFilter();

                if (bitmap != null) {
                    bitmap.eraseColor(Color.TRANSPARENT);
                } else {
                    // Uses the same size rule as onMeasure: at least 50 px per side, so a drawable
                    // with no intrinsic size (-1) still gets a 50x50 bitmap.
                    bitmap = Bitmap.createBitmap(Math.max(50, d.getIntrinsicWidth()), Math.max(50, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    bitmapCanvas = new Canvas(bitmap);
                    arcBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
                d.draw(bitmapCanvas);

                // Erases clockwise from 270 - sweepAngle to 270 (twelve o'clock). With max 100 and
                // progress 25, sweepAngle is 270, so the cut runs from three o'clock round to
                // twelve and only the top-right quarter stays bright.
                bitmapCanvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle, true, paint);
                canvas.drawBitmap(bitmap, 0, 0, null);
            } else {
                long time = getDrawingTime();
                if (alphaAnimation != null) {
                    alphaAnimation.getTransformation(time, transformation);
                    float scale = transformation.getAlpha();
                    try {
                        suppressInvalidate = true;
                        // Drawable levels run from 0 to 10000, so alpha 0..1 covers the full
                        // range.
                        d.setLevel((int) (scale * 10000));
                    } finally {
                        suppressInvalidate = false;
                    }
                    // A redraw is posted 200 ms ahead only if 200 ms have passed since the last
                    // post. Extra draws therefore stack no posts, and the level advances about
                    // five times a second.
                    if (SystemClock.uptimeMillis() - lastDrawTime >= 200) {
                        lastDrawTime = SystemClock.uptimeMillis();
                        postInvalidateDelayed(200);
                    }
                }
                d.draw(canvas);
            }

            canvas.restore();
            if (animationPending && d instanceof Animatable) {
                ((Animatable) d).start();
                animationPending = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = currentDrawable;
        if (d != null) {
            // The measure specs are ignored: each side is at least 50 px plus padding, e.g. a
            // 120x120 drawable with 8 px padding all round measures 136x136.
            int dw = Math.max(50, d.getIntrinsicWidth());
            int dh = Math.max(50, d.getIntrinsicHeight());
            setMeasuredDimension(dw + (getPaddingLeft() + getPaddingRight()), dh
                    + (getPaddingTop() + getPaddingBottom()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w - getPaddingRight() - getPaddingLeft();
        int height = h - getPaddingBottom() - getPaddingTop();

        if (indeterminateDrawable != null) {
            indeterminateDrawable.setBounds(0, 0, width, height);
        }

        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, width, height);
        }
    }

    @Override
    public void postInvalidate() {
        if (!initializing) {
            super.postInvalidate();
        }
    }


    /**
     * Sets whether this progress bar is in indeterminate mode.
     *
     * @param indeterminate true to enable the indeterminate mode
     */
    public synchronized void setIndeterminate(boolean indeterminate) {
        if (indeterminate != this.indeterminate) {
            this.indeterminate = indeterminate;
            if (indeterminate) {
                currentDrawable = indeterminateDrawable;
                startIndeterminate();
            } else {
                currentDrawable = progressDrawable;
                // Leaving indeterminate mode rebuilds the offscreen bitmap at the new drawable's
                // size, recycling the old one first.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                bitmap = Bitmap.createBitmap(Math.max(50, currentDrawable.getIntrinsicWidth()), Math.max(50, currentDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
                arcBounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                stopIndeterminate();
            }
        }
    }

    /**
     * Define the drawable used to draw the progress bar in indeterminate mode.
     *
     * @param d the new drawable
     */
    public void setIndeterminateDrawable(Drawable d) {
        if (d != null) {
            // Registering the view as callback routes the drawable's own invalidations to
            // invalidateDrawable.
            d.setCallback(this);
        }
        indeterminateDrawable = d;
        // The drawable shows at once only in indeterminate mode; otherwise it waits for
        // setIndeterminate(true).
        if (indeterminate) {
            currentDrawable = d;
            postInvalidate();
        }
    }

    /**
     * Sets the maximum value of the progress bar.
     *
     * @param max the maximum value
     * @see #getMax()
     * @see #setProgress(int)
     */
    public synchronized void setMax(int max) {
        // Zero, negative and unchanged values are ignored. A new max reapplies the current
        // progress, so it is clamped again and the angle recomputed.
        if (max > 0 && this.max != max) {
            this.max = max;
            setProgress(this.progress);
        }
    }

    /**
     * Set the progress.
     */
    public synchronized void setProgress(int progress) {

        this.progress = progress;
        if (progress > max) {
            this.progress = max;
        } else if (progress < 0) {
            this.progress = 0;
        }

        // This is the remaining angle in whole degrees, using integer division. E.g. with max
        // 1000, progress 1 and progress 2 both give 359, so the second call does not redraw.
        int remainingAngle = (max - this.progress) * 360 / max;
        if (remainingAngle != sweepAngle) {
            sweepAngle = remainingAngle;
            invalidate();
        }
    }


    /**
     * Define the drawable used to draw the progress bar in progress mode.
     *
     * @param d the new drawable
     */
    public void setProgressDrawable(Drawable d) {
        if (d != null) {
            d.setCallback(this);
            // A new drawable can change the measured size, which depends on its intrinsic size.
            requestLayout();
        }
        progressDrawable = d;
        if (!indeterminate) {
            currentDrawable = d;
            postInvalidate();
        }
    }

    @Override
    public void setVisibility(int v) {
        // Only a real change is handled. In indeterminate mode GONE or INVISIBLE stops the
        // animation, and VISIBLE restarts it.
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (indeterminate) {
                if (v == GONE || v == INVISIBLE) {
                    stopIndeterminate();
                } else {
                    startIndeterminate();
                }
            }
        }
    }


    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == progressDrawable || who == indeterminateDrawable || super.verifyDrawable(who);
    }
}
