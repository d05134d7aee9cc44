/*
 * Drops clicks that come less than 100 ms after the last accepted click and passes the rest to
 * subclasses; every click, accepted or dropped, is still reported to the analytics click tracker.
 */
package com.solnero.imagefilterui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 防连点处理
 */
public abstract class DebouncedClickListener implements View.OnClickListener{
    private static final long defaultInterval = 100;

    private long lastClickTime;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();

        // lastClickTime starts at 0, so the first click passes; for example, clicks at 1000 ms and
        // 1050 ms give one accepted click, and a click at 1100 ms is accepted again.
        if (nowTime - lastClickTime >= defaultInterval) {
            lastClickTime = nowTime;
            onDebouncedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected abstract void onDebouncedClick(View v);
}
