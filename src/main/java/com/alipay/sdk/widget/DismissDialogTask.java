/*
 * Runnable that hides the LoadingDialog's spinner if it is showing. It first removes the pending
 * message 1, so the timed auto-dismiss scheduled by ShowDialogTask does not fire later.
 */
package com.alipay.sdk.widget;

import com.alipay.sdk.util.ErrorLogger;

class DismissDialogTask implements Runnable {
    final LoadingDialog host;

    DismissDialogTask(LoadingDialog host) {
        this.host = host;
    }

    public void run() {
        if (this.host.dialog != null && this.host.dialog.isShowing()) {
            try {
                this.host.handler.removeMessages(1);
                this.host.dialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }
}
