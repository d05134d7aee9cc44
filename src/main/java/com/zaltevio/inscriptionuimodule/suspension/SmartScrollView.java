/*
 * Scroll view that records after each scroll whether the viewport has reached the end of its
 * content, read through isScrolledToBottom.
 */
package com.zaltevio.inscriptionuimodule.suspension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    private boolean scrolledToBottom = false;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrolledToBottom() {
        return scrolledToBottom;
    }

    @Override
    protected void onScrollChanged(int horizontalPos, int verticalPos, int oldHorizontalPos, int oldVerticalPos) {
        super.onScrollChanged(horizontalPos, verticalPos, oldHorizontalPos, oldVerticalPos);
        int height = getHeight();
        int scrollViewHeight = computeVerticalScrollRange();
        // Example: view height 800, scroll range 2000, scroll position 1200 gives 2000 >= 2000, so
        // true; the flag stays false until the first scroll happens.
        scrolledToBottom = (verticalPos + height >= scrollViewHeight);
    }
}
