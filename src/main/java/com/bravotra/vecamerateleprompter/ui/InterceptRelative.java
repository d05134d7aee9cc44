/*
 * Relative layout that never intercepts its children's touches, and consumes an unhandled touch
 * only when its y falls in a bottom band of the screen height as tall as the visible part of the
 * first child.
 */
package com.bravotra.vecamerateleprompter.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vecore.base.lib.ui.RotateRelativeLayout;
import com.vecore.base.lib.utils.CoreUtils;

public class InterceptRelative extends RotateRelativeLayout {

    private Rect visibleRect = new Rect();
    private View childView;
    /**
     * Captured once at construction, so it does not follow later changes to the display metrics.
     */
    private int screenHeight = CoreUtils.getMetrics().heightPixels;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        childView = getChildAt(0);
        if (childView != null) {

            childView.getLocalVisibleRect(visibleRect);
        }
        // Example: screen 1920, visible child height 400: only y > 1520 is consumed. With no child
        // the rect keeps its last value, initially empty.
        if (event.getY() > (screenHeight - visibleRect.height())) {
            return true;
        } else {
            return false;
        }

    }

    public InterceptRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
