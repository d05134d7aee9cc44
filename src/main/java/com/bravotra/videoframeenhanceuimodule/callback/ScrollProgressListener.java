/*
 * Three scroll callbacks, for begin, progress and end, each getting the scrolled view, its x and y
 * offsets and whether a touch caused the scroll.
 */
package com.bravotra.videoframeenhanceuimodule.callback;

import android.view.View;

public interface ScrollProgressListener {

    void onScrollBegin(View scrollableView, int offsetX, int offsetY, boolean byTouch);

    void onScrollProgress(View scrollableView, int offsetX, int offsetY, boolean byTouch);

    void onScrollEnd(View scrollableView, int offsetX, int offsetY, boolean byTouch);

}
