/*
 * Abstract zoom button bar that turns zoom-in or zoom-out actions into listener calls. With smooth
 * zoom it reports a zoom state and leaves the index to the caller; without it, it moves zoomIndex
 * by zoomStep, clamps the result to 0..zoomMax, reports it, and keeps repeating through a Handler
 * every 1000 / zoomMax ms until a state change cancels the repeat.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vecore.base.lib.ui.Rotatable;
import com.vecore.base.lib.ui.RotateImageView;

public abstract class ZoomControl extends RelativeLayout implements
        Rotatable {
    private boolean smoothZoomSupported;
    private OnZoomChangeListener zoomListener;
    protected ImageView zoomInButton;
    protected ImageView zoomOutButton;
    protected int zoomMax;
    protected int zoomIndex;
    private int zoomStep;
    private Handler handler;

    public interface OnZoomChangeListener {
        void onZoomStateChanged(int state);

        void onZoomValueChanged(int index);
    }

    private static final int ZOOM_STATE_IN = 0;
    private static final int ZOOM_STATE_OUT = 1;
    private static final int CONTINUOUS_ZOOM = 2;

    public ZoomControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    private boolean applyZoom(int zoomValue) {
        if (zoomListener != null) {
            if (smoothZoomSupported) {
                // A target below the current index reports ZOOM_STATE_OUT, any other
                // ZOOM_STATE_IN; nothing is reported when the index already sits at the limit in
                // that direction.
                boolean zoomIn = zoomValue < zoomIndex;
                if (!(zoomIn == false && zoomIndex == zoomMax || zoomIn == true
                        && zoomIndex == 0))
                    zoomListener.onZoomStateChanged(zoomIn == true ? ZOOM_STATE_OUT
                            : ZOOM_STATE_IN);
            } else {
                // Example: zoomMax 10, index 9, step 3 gives 12, clamped to 10.
                if (zoomValue > zoomMax) {
                    zoomValue = zoomMax;
                }

                if (zoomValue < 0) {
                    zoomValue = 0;
                }
                zoomListener.onZoomValueChanged(zoomValue);
                this.zoomIndex = zoomValue;
            }
        }
        // Returns true whenever reached, including when no listener is set and nothing changed.
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void setActivated(boolean activated) {
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            super.setActivated(activated);
            zoomInButton.setActivated(activated);
            zoomOutButton.setActivated(activated);
        }
    }

    protected void setZoomStep(int step) {
        zoomStep = step;
    }

    private int actionState;

    private void setActionState(int state, boolean changeState) {
        // Repeating the same action with changeState set is ignored, so a held action is not
        // restarted; a real change first cancels the pending repeat.
        if (actionState == state && changeState)
            return;
        if (changeState)
            handler.removeCallbacks(repeatRunnable);
        actionState = state;
        switch (state) {
            case ZOOM_STATE_IN:
                zoomIn();
                break;
            case ZOOM_STATE_OUT:
                zoomOut();
                break;
            case CONTINUOUS_ZOOM:
                onContinuousZoom();
                break;
        }
        if (!smoothZoomSupported) {
            // zoomMax must be positive here because it is a divisor; e.g. 20 posts the next step
            // after 50 ms. The repeat is posted even when the step returned false at a limit.
            handler.postDelayed(repeatRunnable, 1000 / zoomMax);
        }
    }

    private void onContinuousZoom() {
        if (smoothZoomSupported && zoomListener != null)
            zoomListener.onZoomStateChanged(CONTINUOUS_ZOOM);
    }

    private boolean zoomIn() {
        // Compares for equality only; overshoot past zoomMax is handled by the clamp in applyZoom.
        if (zoomIndex == zoomMax) {
            return false;
        }
        return applyZoom(zoomIndex + zoomStep);
    }

    private boolean zoomOut() {
        if (zoomIndex == 0) {
            return false;
        }

        return applyZoom(zoomIndex - zoomStep);
    }

    public void setSmoothZoomSupported(boolean smoothZoomSupported) {
        this.smoothZoomSupported = smoothZoomSupported;
    }

    public void setZoomMax(int zoomMax) {
        this.zoomMax = zoomMax;
        requestLayout();
    }

    public void setZoomIndex(int index) {
        // Accepts 0..zoomMax inclusive and does not notify the listener.
        if (index < 0 || index > zoomMax) {
            throw new IllegalArgumentException("Invalid zoom value:" + index);
        }

        zoomIndex = index;
        invalidate();
    }

    protected final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            setActionState(actionState, false);
        }
    };

    public void setOnZoomChangeListener(OnZoomChangeListener listener) {
        zoomListener = listener;
    }
    @Override
    public void setOrientation(int orientation) {
        // Rotates only direct children that are RotateImageView; nested views are not visited.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof RotateImageView) {
                ((RotateImageView) v).setOrientation(orientation);
            }

        }
    }
}
