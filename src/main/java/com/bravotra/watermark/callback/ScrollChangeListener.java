/*
 * Callback that reports a horizontal scroll offset and whether either axis was clamped.
 */
package com.bravotra.watermark.callback;

public interface ScrollChangeListener {
    void onScrollChanged(int scrollX, boolean clampedX, boolean clampedY);
}
