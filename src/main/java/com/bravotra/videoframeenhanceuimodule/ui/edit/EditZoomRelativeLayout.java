/*
 * Detects two-finger pinches over its children and reports them to ZoomListener as down,
 * zoom-ratio and up callbacks. With two pointers, onInterceptTouchEvent routes events through
 * onTouchEvent, so the pinch is taken from child views. The span measured when the second finger
 * goes down is kept in zoomSpan and compared with each later move.
 */
package com.bravotra.videoframeenhanceuimodule.ui.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class EditZoomRelativeLayout extends RelativeLayout {


    private boolean zooming = false;
    private double zoomSpan;
    private ZoomListener zoomListener;


    public void setListener(ZoomListener listener) {
        this.zoomListener = listener;
    }

    public EditZoomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditZoomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Straight-line distance between the first two pointers, or 0 when either index cannot be
     * resolved.
     */
    private double pointerDistance(MotionEvent event) {
        int first = event.findPointerIndex(event.getPointerId(0));
        int second = event.findPointerIndex(event.getPointerId(1));
        if (first == -1 || second == -1) {
            return 0;
        }
        double x = Math.abs(event.getX(first) - event.getX(second));
        double y = Math.abs(event.getY(first) - event.getY(second));
        return Math.sqrt(x * x + y * y);
    }

    /***
     * 双指操作时，再次确认是否拦截，否则无法触发{@link this#onTouchEvent}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // onTouchEvent returns true here except on release events, which makes the layout
        // intercept the gesture from its children.
        if (ev.getPointerCount() == 2) {
            return onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointCount = event.getPointerCount();
        int va = event.getAction();
        if (pointCount == 2 && zoomListener != null) {
            switch (va & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    zooming = true;
                    zoomListener.onDown();
                    zoomSpan = pointerDistance(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zoomListener.onUp();
                    zooming = false;
                    performClick();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    double dist = pointerDistance(event);
                    // Changes under 20 pixels from the starting span are ignored; zooming blocks
                    // moves that arrive after a release.
                    if (Math.abs(zoomSpan - dist) > 20 && zooming) {
                        // zoomSpan is not updated, so the ratio is relative to the gesture start:
                        // 300 at down and 200 now gives 1.5, so pinching in yields ratios above 1.
                        double ratio = zoomSpan / dist;
                        zoomListener.onZoom(ratio);
                    }
                    break;
            }
        }
        // Every other event is consumed, including single-finger ones and events when no listener
        // is set.
        return true;
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface ZoomListener {
        void onDown();

        void onZoom(double zoomRatio);

        void onUp();
    }

}
