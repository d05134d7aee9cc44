package com.stx.xhb.xbanner;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class OnDoubleClickListener implements View.OnClickListener {

    /**
     * 点击间隔时间
     */
    private int clickInterval = 1000;

    /**
     * 上一次的点击时间
     */
    private long lastClickTime = 0;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long tempTime = System.currentTimeMillis();
        // Only clicks more than 1000 ms after the last accepted one reach onNoDoubleClick, and rejected
        // clicks do not reset the timer.
        if (tempTime - lastClickTime > clickInterval) {
            lastClickTime = tempTime;
            onNoDoubleClick(v);
        }
        // Runs for every click, including rejected ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onNoDoubleClick(View view);
}
