/*
 * Shows progress by revealing a drawable as a pie that grows clockwise from 12 o'clock; in
 * indeterminate mode it animates a second drawable instead. In determinate mode, onDraw paints the
 * progress drawable darkened as a track. It then draws the drawable again, undimmed, into an
 * offscreen bitmap, erases the sector not yet reached, and draws that bitmap on top. setProgress
 * turns progress into the erased angle, and setIndeterminate switches drawables and creates the
 * buffer. In indeterminate mode, a looping AlphaAnimation drives the drawable's level, or an
 * Animatable drawable is started on the next draw. Attach, detach and visibility changes start and
 * stop the animation.
 */
package com.solnero.imagefilterui.widget;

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

import com.solnero.imagefilterui.R;

public class CircleProgressBar extends View {

    /*  The graphic style of an indeterminate progress bar.    */
    private Drawable indeterminateDrawable;

    /* The graphic style of a determinate progress bar.    */
    private Drawable progressDrawable;

    // Whether this is an indeterminate progress bar
    private boolean indeterminate;

    // The progressDrawable or indeterminateDrawable currently in use; this
    // depends on whether the progress bar is indeterminate or not
    private Drawable currentDrawable;

    // --------------------
    // Animartion
    // --------------------

    // Interpolator
    private Interpolator interpolator;
    //  animation object
    private AlphaAnimation alphaAnimation;
    // AlphaAnimation Transform object
    private Transformation transformation;
    /**
     *  repaint
     */
    private long lastFrameTime;

    // True while the drawable level is being set, so its invalidation is ignored
    private boolean updatingLevel;

    //Current progress
    private int progress;
    /**
     * Upper bound of progress. It starts at defaultMax, and setMax accepts only positive values,
     * so the division in setProgress never divides by zero.
     */
    private int max;

    // Defines the size of the fan-shaped area swept
    private int sweepAngle = 360;

    // Clears the swept arc from the buffer
    private Paint paint;

    /**
     * Offscreen ARGB buffer sized to the progress drawable's intrinsic size, at least 50 px per
     * side. bufferCanvas draws into it and arcBounds covers it fully. Only setIndeterminate
     * creates it, when switching to determinate mode.
     */
    private Bitmap progressBitmap;
    private Canvas bufferCanvas;
    private RectF arcBounds;

    private static int defaultMax = 100;

    /**
     * Multiplies each color channel by 0x44 and adds 1, which darkens the unreached track drawn
     * under the bright buffer.
     */
    private static final ColorFilter tintColorFilter = new LightingColorFilter(0xFF444444, 0x00010101);

    // True while attributes are being read; suppresses postInvalidate
    private boolean initializing;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        max = defaultMax;
        initAttributes(context, attrs);
    }

    /**
     * Acts only when XML attributes are present. initializing is set meanwhile, so postInvalidate
     * calls from the setters are ignored.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            initializing = true;
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lannovo_ExtCircleProgressBar);

            progressDrawable = a.getDrawable(R.styleable.lannovo_ExtCircleProgressBar_extprogressDrawable);
            if (progressDrawable != null) {
                setProgressDrawable(progressDrawable);
            }

            indeterminateDrawable = a.getDrawable(R.styleable.lannovo_ExtCircleProgressBar_extindetermiateDrawable);
            if (indeterminateDrawable != null) {
                if (indeterminateDrawable instanceof BitmapDrawable) {
                    // Wrap bitmap drawables so they can be driven by the level
                    indeterminateDrawable = new RotatingProgressDrawable(
                            RotatingProgressDrawable.createState(indeterminateDrawable), getResources());
                }

                setIndeterminateDrawable(indeterminateDrawable);
            }

            // The CLEAR transfer mode makes drawArc erase buffer pixels to transparent instead of
            // painting a color.
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // Called after both drawables are set, so the right one becomes current. With false
            // and a progress drawable, this still creates the buffer because of the extra
            // condition in setIndeterminate.
            boolean indeterminate = a.getBoolean(R.styleable.lannovo_ExtCircleProgressBar_extindetermiate, false);
            setIndeterminate(indeterminate);

            initializing = false;
            a.recycle();
        }
    }

    // Stop the animation
    private void stopAnimation() {
        // With the animation and transformation cleared, onDraw skips level updates. An Animatable
        // drawable is stopped and any pending start is cancelled.
        alphaAnimation = null;
        transformation = null;
        if (indeterminateDrawable instanceof Animatable) {
            ((Animatable) indeterminateDrawable).stop();
            pendingAnimatableStart = false;
        }
    }

    // Start the animation
    void startAnimation() {
        // Does nothing while not visible. An Animatable drawable is only flagged, and onDraw
        // starts it after drawing. Other drawables get a new, endlessly restarting 4-second alpha
        // animation from 0 to 1, which onDraw maps to the drawable level.
        if (getVisibility() != VISIBLE) {
            return;
        }

        if (indeterminateDrawable instanceof Animatable) {
            pendingAnimatableStart = true;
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

            transformation = new Transformation();
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setRepeatMode(Animation.RESTART);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setDuration(4000);
            alphaAnimation.setInterpolator(interpolator);

            /**
             * Indicates the start time of this animation in
             * {@link AnimationUtils#currentAnimationTimeMillis()} base. May be {@link
             * #START_ON_FIRST_FRAME} to set the start time to the time of
             * the first frame at the start of the animation.
             */
            alphaAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
            postInvalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Forwards the view state to both drawables, including the one not currently shown, so
        // either is up to date after a mode switch.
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
    public void invalidateDrawable(Drawable drawable) {
        // Ignores invalidations raised while onDraw sets the level; otherwise each frame would ask
        // for another redraw. For this view's drawables, only their bounds are invalidated,
        // shifted by scroll and padding to match the translate in onDraw.
        if (!updatingLevel) {
            if (verifyDrawable(drawable)) {
                final Rect dirty = drawable.getBounds();
                final int scrollX = getScrollX() + getPaddingLeft();
                final int scrollY = getScrollY() + getPaddingTop();

                invalidate(dirty.left + scrollX, dirty.top + scrollY,
                        dirty.right + scrollX, dirty.bottom + scrollY);
            } else {
                super.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Resumes the indeterminate animation stopped on detach.
        if (indeterminate) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (indeterminate) {
            stopAnimation();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable;
        if ((drawable = currentDrawable) != null) {
            final int paddingLeft = getPaddingLeft();
            final int paddingTop = getPaddingTop();

            canvas.save();
            canvas.translate(paddingLeft, paddingTop);

            if (!indeterminate) {
                // First pass draws the whole drawable darkened as the track. The filter is cleared
                // after, because the same drawable is drawn again undimmed.
                drawable.setColorFilter(tintColorFilter);
                drawable.draw(canvas);
                drawable.clearColorFilter();

                // The buffer is wiped on each frame so the previous progress does not show
                // through.
                if (progressBitmap != null) {
                    progressBitmap.eraseColor(Color.TRANSPARENT);
                }

                if (drawable != null) {
                    drawable.draw(bufferCanvas);
                }
                // Erases the sector that ends at 12 o'clock. At progress 25 of 100, sweepAngle is
                // 270, so the arc from 0° (3 o'clock) through 270° is cleared and only the
                // top-right quadrant stays bright.
                bufferCanvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle, true, paint);
                canvas.drawBitmap(progressBitmap, 0, 0, null);

            } else {
                final long time = getDrawingTime();

                if (alphaAnimation != null) {

                    final Transformation transformation = this.transformation;
                    // The animation's alpha of 0 to 1 over 4 s is scaled to the 0 to 10000
                    // drawable level range. For example, 1 s in gives alpha 0.25 and level 2500.
                    alphaAnimation.getTransformation(time, transformation);

                    final float scale = transformation.getAlpha();

                    try {
                        updatingLevel = true;
                        drawable.setLevel((int) (scale * 10000));
                    } finally {
                        updatingLevel = false;
                    }

                    // Posts at most one delayed redraw per 200 ms, so the level advances about
                    // five times a second. Draws inside that window rely on the request already
                    // posted.
                    if (SystemClock.uptimeMillis() - lastFrameTime < 200) {
                        // Save ourselves from spending too many cycles with
                        // fewer frames.
                    } else {
                        lastFrameTime = SystemClock.uptimeMillis();
                        postInvalidateDelayed(200);
                    }
                }

                // This may also invalidate the drawable
                drawable.draw(canvas);
            }

            canvas.restore();
            // An Animatable is started only after it has been drawn once inside this view.
            if (pendingAnimatableStart && drawable instanceof Animatable) {
                ((Animatable) drawable).start();
                pendingAnimatableStart = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the current drawable's intrinsic size, at least 50 px each way, plus padding,
        // and lets resolveSize apply the parent's spec. For example, a 40x80 drawable with 10 px
        // padding on every side asks for 70x100.
        if (currentDrawable != null) {

            int dw = 0;
            int dh = 0;

            final Drawable d = currentDrawable;
            if (d != null) {
                dw = Math.max(50, d.getIntrinsicWidth());
                dh = Math.max(50, d.getIntrinsicHeight());
            }
            int w = getPaddingLeft() + getPaddingRight();
            int h = getPaddingTop() + getPaddingBottom();

            dw += w;
            dh += h;

            w = resolveSize(dw, widthMeasureSpec);
            h = resolveSize(dh, heightMeasureSpec);

            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both drawables fill the area inside the padding, matching the padding translate in
        // onDraw. The buffer bitmap keeps its intrinsic size and is not resized here.
        w = w - getPaddingRight() - getPaddingLeft();
        h = h - getPaddingBottom() - getPaddingTop();
        if (indeterminateDrawable != null) {
            indeterminateDrawable.setBounds(0, 0, w, h);
        }
        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    public void postInvalidate() {
        // Ignored while initAttributes runs; direct invalidate calls are not affected.
        if (!initializing)
            super.postInvalidate();
    }

    /**
     * Set when an Animatable indeterminate drawable should start, and cleared once onDraw starts
     * it or stopAnimation runs.
     */
    private boolean pendingAnimatableStart;

    /**
     * Defines whether this progress bar is in indeterminate mode.
     *
     */
    public synchronized void setIndeterminate(boolean indeterminate) {
        // Acts on a mode change. In determinate mode it also acts when the buffer does not exist
        // yet but a progress drawable does. Switching to determinate needs a progress drawable: it
        // frees any old buffer and allocates a new one from the drawable's intrinsic size, at
        // least 50x50.
        if (indeterminate != this.indeterminate
                || (!indeterminate && progressBitmap == null && progressDrawable != null)) {
            this.indeterminate = indeterminate;

            if (indeterminate) {
                currentDrawable = indeterminateDrawable;
                startAnimation();
            } else {
                currentDrawable = progressDrawable;

                if (progressBitmap != null) {
                    progressBitmap.recycle();
                    progressBitmap = null;
                }
                progressBitmap = Bitmap.createBitmap(Math.max(50, currentDrawable.getIntrinsicWidth()),
                        Math.max(50, currentDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                bufferCanvas = new Canvas(progressBitmap);
                arcBounds = new RectF(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());
                stopAnimation();
            }
        }
    }

    /**
     * <p>
     * Define the Drawable used to represent an indeterminate state.
     *
     * @param d Drawable
     */
    public void setIndeterminateDrawable(Drawable d) {
        if (d != null) {
            // The callback routes the drawable's invalidations through invalidateDrawable. The
            // drawable becomes current only in indeterminate mode.
            d.setCallback(this);
        }
        indeterminateDrawable = d;
        if (indeterminate) {
            currentDrawable = d;
            postInvalidate();
        }
    }

    /**
     * <p>
     * Sets the maximum value of the progress range, in other words, the
     * value that should be considered 100%.
     * </p>
     * <p>
     *
     * @param max the maximum value of the progress range
     */
    public synchronized void setMax(int max) {
        // Ignores zero, negative and unchanged values. It then applies the current progress again,
        // so progress is clamped and the angle is worked out for the new range.
        if (max > 0 && this.max != max) {
            this.max = max;
            setProgress(progress);
        }
    }

    /**
     * <p>
     * Defines the progress made 0 by default
     * </p>
     *
     * @param progress progress
     */
    public synchronized void setProgress(int progress) {
        // Progress is clamped into the range 0 to max before the angle is computed.
        this.progress = progress;
        if (progress > max) {
            this.progress = max;
        } else if (progress < 0) {
            this.progress = 0;
        }

        // The angle still to erase, in integer math. For example, max 100 and progress 33 give
        // 360*67/100 = 241, and progress 100 gives 0, a full disc.
        int tempAngle = 360 * (max - this.progress) / max;

        // Invalidates only when the angle changes; sweepAngle starts at 360, an empty bar.
        if (tempAngle != sweepAngle) {
            sweepAngle = tempAngle;
            invalidate();
        }
    }

    /**
     * <p>
     * Define the drawable used in a determinate state.
     *
     * @param d Drawable
     */
    public void setProgressDrawable(Drawable d) {
        if (d != null) {
            // Layout is requested because the measured size depends on the intrinsic size. The
            // buffer is not rebuilt here; setIndeterminate creates it.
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
    public void setVisibility(int v) {
        // Reacts only to a real change. In indeterminate mode, hiding stops the animation and
        // showing restarts it; startAnimation checks visibility after super has applied the new
        // value.
        if (getVisibility() != v) {
            super.setVisibility(v);
            if (indeterminate) {
                // let's be nice with the UI thread
                if (v == GONE || v == INVISIBLE) {
                    stopAnimation();
                } else {
                    startAnimation();
                }
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepts both drawables, whichever is current, so invalidateDrawable handles each one by
        // its bounds.
        return who == progressDrawable || who == indeterminateDrawable
                || super.verifyDrawable(who);
    }
}
