/*
 * Provides a LinearLayoutManager whose smooth scrolling brings the target item to the middle of
 * the RecyclerView rather than just into view. smoothScrollToPosition gives each request to a new
 * CenterSmoothScroller. That scroller replaces the offset calculation with center alignment and
 * sets its own scroll speed.
 */
package com.solnero.imagefilterui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Creates a LinearLayoutManager with the given orientation
     *
     * @param context Current context, will be used to access resources.
     */
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(
            RecyclerView recyclerView,
            RecyclerView.State state,
            int position) {
        // A new scroller per request, so a later call replaces any scroll still running.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Returns the distance from the view's center to the box's center and ignores
            // snapPreference. For example, a box from 0 to 1000 and a view from 100 to 300 give
            // 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Time per pixel is 100 divided by densityDpi, so larger values scroll more slowly. On
            // a 480 dpi screen this is about 0.21 ms per pixel, or roughly 208 ms for 1000 px.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
