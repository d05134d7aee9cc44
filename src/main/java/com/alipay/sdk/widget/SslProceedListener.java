/*
 * Continue button of the SSL warning dialog. It marks the owner as having accepted the
 * certificate, logs the choice, tells the SslErrorHandler to proceed with the load and closes the
 * dialog.
 */
package com.alipay.sdk.widget;

import android.content.DialogInterface;

import com.alipay.sdk.app.statistic.StatisticManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SslProceedListener implements DialogInterface.OnClickListener {
    final SslWarningTask parent;

    SslProceedListener(SslWarningTask parent) {
        this.parent = parent;
    }

    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        this.parent.owner.sslProceeded = true;
        StatisticManager.logEvent("net", "SSLProceed", "2");
        this.parent.handler.proceed();
        dialog.dismiss();
        // The click is reported to the analytics auto-track helper only after the handling above.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
