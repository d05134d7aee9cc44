package com.alipay.sdk.app;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OooO implements DialogInterface.OnClickListener {
    final OooO0OO OooOooO;

    OooO(OooO0OO owner) {
        this.OooOooO = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed, the flag reset, the denial logged and the canceled result stored
        // before the activity finishes, so the result is in place first.
        this.OooOooO.OooOooo.cancel();
        this.OooOooO.Oooo000.OooO0O0_3 = false;
        com.alipay.sdk.app.statistic.StatisticManager.logEvent("net", "SSLDenied", "1");
        PayResultStore.setResult(PayResultStore.canceledResult());
        this.OooOooO.OooOooO.finish();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
