/*
 * Runs a float animation from startValue to endValue over durationMs, linear and 0 to 1 in 1000 ms
 * by default, reporting each frame's value to a ProgressListener and the finish to an EndListener.
 * configure only stores values, which take effect at the next start. Listener fields are read when
 * each callback fires, so setting one during a run affects that run.
 */
package com.sr.uisdk.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * 进度动画
 *
 */
public class ProgressAnimator {
    private ValueAnimator valueAnimator;
    private Interpolator interpolator = new LinearInterpolator();
    private long durationMs = 1000;
    private EndListener endListener;
    private ProgressAnimator.ProgressListener progressListener;
    private float startValue = 0;
    private float endValue = 1;

    public ProgressAnimator() {
        interpolator = new LinearInterpolator();
    }

    public void setEndListener(ProgressAnimator.EndListener endListener) {
        this.endListener = endListener;
    }

    public void setProgressListener(ProgressAnimator.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void start() {
        // Each start replaces the previous run; ValueAnimator.cancel also fires onAnimationEnd for
        // a run that had started, so restarting early notifies the current endListener for the
        // cancelled run too.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }

        valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.setDuration(durationMs);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                if (progressListener == null) {
                    return;
                }

                // ofFloat makes the animated value a Float, so the cast unboxes the current
                // progress.
                float progress = (float) animation.getAnimatedValue();
                progressListener.progress(progress);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {
                if (endListener == null) {
                    return;
                }

                endListener.endUpdate(animation);
            }

            public void onAnimationCancel(Animator animation) {

            }

            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * A negative durationMs makes ValueAnimator.setDuration throw IllegalArgumentException at the
     * next start.
     */
    public void configure(float startValue, float endValue, long durationMs) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationMs = durationMs;
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public interface ProgressListener {
        void progress(float progress);
    }

}
