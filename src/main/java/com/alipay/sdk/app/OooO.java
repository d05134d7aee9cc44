/*
 * Handles the click that rejects an SSL warning: it cancels the owner's pending request, logs an
 * SSLDenied event, stores a canceled pay result, finishes the owner's activity, and then forwards
 * the click to analytics tracking.
 */
package com.alipay.sdk.app;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OooO implements DialogInterface.OnClickListener {
    final OooO0OO warningTask;

    OooO(OooO0OO owner) {
        this.warningTask = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int which) {
        this.warningTask.OooOooo.cancel();
        // Clearing this flag means the next SSL error also goes to the warning task instead of
        // proceeding silently.
        this.warningTask.Oooo000.OooO0O0_3 = false;
        com.alipay.sdk.app.statistic.StatisticManager.logEvent("net", "SSLDenied", "1");
        PayResultStore.setResult(PayResultStore.canceledResult());
        this.warningTask.OooOooO.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
