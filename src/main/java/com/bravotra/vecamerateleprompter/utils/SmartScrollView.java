/*
 * ScrollView that records on every scroll change whether the viewport's lower edge has reached the
 * end of the scrollable content, so callers can poll isAtBottom().
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {
    private boolean atBottom = false;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtBottom() {
        return atBottom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stays false until the first scroll event.
        atBottom = t + getHeight() >= computeVerticalScrollRange();
    }
}
