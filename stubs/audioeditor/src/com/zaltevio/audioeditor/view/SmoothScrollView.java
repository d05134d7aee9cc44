// Stand-in for the audio editor module's SmoothScrollView (com.zaltevio.audioeditor, not in the tree):
// a ScrollView that reports each scroll change to its listener.
package com.zaltevio.audioeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.garsalix.teleprompter.view.SmoothScrollListener;

public class SmoothScrollView extends ScrollView {
    private SmoothScrollListener scrollViewListener;

    public SmoothScrollView(Context context) {
        super(context);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(SmoothScrollListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) scrollViewListener.onScroll(this, x, y, oldx, oldy);
    }
}
