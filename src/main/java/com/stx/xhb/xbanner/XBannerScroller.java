/*
 * Scroller that runs every scroll for the duration given to its constructor and ignores any
 * duration a caller passes.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.widget.Scroller;

public class XBannerScroller extends Scroller {
    //默认滑动时长
    private int scrollDuration = 800;

    /**
     * 构造器，设置滚动时长
     */
    XBannerScroller(Context context, int duration) {
        super(context);
        scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use the platform default duration, so it is also
        // routed to the stored one.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /**
     * 忽略外界滑动时长，使用设置的滚动时长滚动
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
