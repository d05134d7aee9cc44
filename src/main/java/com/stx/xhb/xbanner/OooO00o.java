package com.stx.xhb.xbanner;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class OooO00o implements View.OnClickListener {

    /**
     * 点击间隔时间
     */
    private int OooOooO = 1000;

    /**
     * 上一次的点击时间
     */
    private long OooOooo = 0;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long tempTime = System.currentTimeMillis();
        // Only clicks more than 1000 ms after the last accepted one reach OooO00o, and rejected
        // clicks do not reset the timer.
        if (tempTime - OooOooo > OooOooO) {
            OooOooo = tempTime;
            OooO00o(v);
        }
        // Runs for every click, including rejected ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void OooO00o(View viewId);
}
