/*
 * Handler on the given looper that dismisses its LoadingDialog for every message it dispatches,
 * ignoring the message contents.
 */
package com.alipay.sdk.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DialogHandler extends Handler {
    final LoadingDialog host;

    DialogHandler(LoadingDialog host, Looper looper) {
        super(looper);
        this.host = host;
    }

    public void dispatchMessage(Message msg) {
        this.host.dismiss();
    }
}
