/*
 * Turns two-finger gestures over a RelativeLayout into zoom callbacks and leaves other touches to
 * the default interception. With two pointers down, onInterceptTouchEvent routes the event to
 * onTouchEvent. That method records the finger distance when the second finger lands, reports the
 * ratio of that starting distance to the current one on moves, and signals start and end through
 * ZoomListener. The zooming flag and previousDistance are shared between those calls. A move
 * reports only after a POINTER_DOWN has set them and before a release clears the flag.
 */
package com.bravotra.watermark.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class EditZoomRelativeLayout extends RelativeLayout {

    public EditZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditZoomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private double previousDistance;//第二根手指按下时 两根手指 之间的距离
    private boolean zooming = false;

    /**
     * Euclidean distance between the first two pointers: fingers 30px apart horizontally and 40px
     * vertically give 50. It needs at least two pointers, which both callers check first.
     */
    private double getPointerDistance(MotionEvent event) {
        int pointer1 = event.getPointerId(0);
        int pointer2 = event.getPointerId(1);
        if (pointer1 != -1 && pointer2 != -1) {
            int index1 = event.findPointerIndex(pointer1);
            int index2 = event.findPointerIndex(pointer2);
            double x = Math.abs(event.getX(index1) - event.getX(index2));
            double y = Math.abs(event.getY(index1) - event.getY(index2));

            double length = Math.sqrt(x * x + y * y);
            return length;
        } else {
            return 0;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from child views. onTouchEvent returns true for
        // every two-pointer event except the release cases, and also whenever no listener is set.
        if (ev.getPointerCount() == 2) {
            return onTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int action = event.getAction();
        // Events with another pointer count, or arriving while no listener is set, are still
        // consumed but produce no callbacks.
        if (pointerCount == 2 && listener!=null) {

            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_POINTER_DOWN:
                    zooming = true;
                    listener.onDown();
                    previousDistance = getPointerDistance(event);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                // POINTER_UP still counts the finger being lifted, so it arrives here with two
                // pointers and ends the zoom.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onUp();
                    zooming = false;
                    performClick();

                    return false;

                case MotionEvent.ACTION_MOVE:
                    {
                        double dist = getPointerDistance(event);

                        // previousDistance is not updated on moves, so each ratio is taken against
                        // the starting spread. A change of 20px or less is ignored: starting at
                        // 400 and now at 415 reports nothing.
                        if (Math.abs(previousDistance - dist) > 20 && zooming) {

                            double scale;

                                // Spreading from 400 to 500 gives 0.8, and pinching from 400 to
                                // 300 gives about 1.33.
                                scale = previousDistance / dist;

                            listener.onZoom(scale);
                        }
                    }
                    break;
            }

        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private ZoomListener listener;

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public interface ZoomListener {
        /**
         * 放大、缩小
         *
         * @param scale 按下时两指距离与当前两指距离之比
         */
        void onZoom(double scale);

        /**
         * Called when the second finger goes down; onUp follows on a finger lift or a cancel seen
         * with two pointers.
         */
        void onDown();

        void onUp();
    }
}
