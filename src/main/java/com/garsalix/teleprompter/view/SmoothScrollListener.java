/*
 * Callback that reports a scroll view's new and previous scroll offsets.
 */
package com.garsalix.teleprompter.view;

import com.zaltevio.audioeditor.view.SmoothScrollView;

public abstract interface SmoothScrollListener {
    public abstract void onScroll(SmoothScrollView l, int x, int y, int oldx, int oldy);
}
