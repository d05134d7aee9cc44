package com.zaltevio.audioeditor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.garsalix.teleprompter.view.SmoothScrollListener;

/**
 * A NestedScrollView (its lists are measured at full height) that tells its listener each scroll
 * change (the Tools tab follows it to switch between its video and picture sections).
 */
public class SmoothScrollView extends NestedScrollView {
    private SmoothScrollListener scrollViewListener;

    public SmoothScrollView(Context context) {
        super(context);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(SmoothScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(this, x, y, oldx, oldy);
        }
    }
}
