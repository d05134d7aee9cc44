/*
 * Every touch goes first to the zoom controller, then to a velocity tracker and, unless two
 * fingers are down or a drag is under way, to a gesture detector for taps. The switch then follows
 * one horizontal drag from the down point: past the touch slop it starts a filter change, while
 * moving it reports the dragged share of the width, and on release it commits, undoes, or undoes
 * and then fires a switch on a fast fling. changing and multiTouch are reset on each down.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.bravotra.vecamerateleprompter.utils.CameraZoomController;

/**
 * The touch layer over the camera preview. A horizontal drag blends to the neighbouring filter
 * (committed past half the width, otherwise undone); a quick fling that does not get that far
 * switches the recording mode; taps go to the handler; two fingers zoom.
 */
public class GlTouchView extends View {

    public interface ViewHandler {
        void onFilterCanceling(boolean left, double percent);

        void onFilterChangeCanceled();

        void onFilterChangeEnd();

        void onFilterChangeStart(boolean left, double percent);

        void onFilterChanging(boolean left, double percent);

        void onSingleTapUp(MotionEvent e);

        void onSwitchFilterToLeft();

        void onSwitchFilterToRight();

        void onDoubleTap(MotionEvent e);
    }

    private ViewHandler viewHandler;
    private CameraZoomController zoomHandler;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private boolean changing;
    private boolean left;
    private boolean multiTouch;

    public GlTouchView(Context context) {
        this(context, null);
    }

    public GlTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The fling threshold is four times the system minimum, so only a quick flick, not a slow
        // drag, triggers the switch callbacks.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewHandler != null) {
                    viewHandler.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (viewHandler != null) {
                    viewHandler.onDoubleTap(e);
                }
                return true;
            }
        });
    }

    public void setViewHandler(ViewHandler handler) {
        this.viewHandler = handler;
    }

    public void setZoomHandler(CameraZoomController handler) {
        this.zoomHandler = handler;
    }

    /**
     * Share of the width dragged from downX, capped at 1; on a 1080 px view a move from 100 to 640
     * gives 0.5. A zero width gives 0.
     */
    private double percent(float x) {
        int width = getWidth();
        return width > 0 ? Math.min(1.0, Math.abs(x - downX) / width) : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom sees every event, including the multi-finger ones that the rest of this method
        // ignores.
        if (zoomHandler != null) {
            zoomHandler.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            multiTouch = false;
        }
        // Once a second pointer appears, the rest of the gesture counts as zoom until the next
        // down, even after a finger lifts.
        if (event.getPointerCount() > 1) {
            multiTouch = true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // Taps are not detected while a drag is changing the filter or after multi-touch.
        if (!multiTouch && !changing) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                changing = false;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch || viewHandler == null) {
                    break;
                }
                float dx = event.getX() - downX;
                if (!changing && Math.abs(dx) > touchSlop) {
                    changing = true;
                    // The direction is fixed when the drag starts: a rightward drag sets left to
                    // true, and moving back past the start keeps it, since percent uses the
                    // absolute distance.
                    left = dx > 0;
                    viewHandler.onFilterChangeStart(left, percent(event.getX()));
                } else if (changing) {
                    viewHandler.onFilterChanging(left, percent(event.getX()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (changing && viewHandler != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    // A release at or beyond half the width commits; ACTION_CANCEL never commits,
                    // whatever the distance.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && percent(event.getX()) >= 0.5) {
                        viewHandler.onFilterChangeEnd();
                    } else {
                        // The undo reports percent 0 before the canceled callback, so the handler
                        // can return the blend to the old filter.
                        viewHandler.onFilterCanceling(left, 0);
                        viewHandler.onFilterChangeCanceled();
                        // A fast fling counts only after the change was undone, so a short quick
                        // flick runs the undo and then the switch; negative velocity, a leftward
                        // flick, calls onSwitchFilterToLeft.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocityX) > minFlingVelocity) {
                            if (velocityX < 0) {
                                viewHandler.onSwitchFilterToLeft();
                            } else {
                                viewHandler.onSwitchFilterToRight();
                            }
                        }
                    }
                }
                // The tracker is recycled on every up or cancel, and a new one is obtained with
                // the next event.
                changing = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Returns true for every event so this view keeps receiving the whole gesture.
        return true;
    }
}
