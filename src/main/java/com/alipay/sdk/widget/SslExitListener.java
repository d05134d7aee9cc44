/*
 * Exit button of the SSL warning dialog. It cancels the pending load, records the denial, stores a
 * canceled pay result and finishes the owner activity.
 */
package com.alipay.sdk.widget;

import android.content.DialogInterface;

import com.alipay.sdk.app.PayResultStore;
import com.alipay.sdk.app.statistic.StatisticManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SslExitListener implements DialogInterface.OnClickListener {
    final SslWarningTask parent;

    SslExitListener(SslWarningTask parent) {
        this.parent = parent;
    }

    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        // The WebView's pending request waits until the SslErrorHandler is answered with cancel or
        // proceed.
        this.parent.handler.cancel();
        this.parent.owner.sslProceeded = false;
        StatisticManager.logEvent("net", "SSLDenied", "2");
        PayResultStore.setResult(PayResultStore.canceledResult());
        this.parent.owner.activity.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
