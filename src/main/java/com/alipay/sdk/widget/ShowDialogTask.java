/*
 * Runnable that creates the LoadingDialog's SpinnerDialog on first use and shows it. It then
 * schedules message 1 for 15 seconds later, so the dialog's handler dismisses the spinner
 * automatically.
 */
package com.alipay.sdk.widget;

import com.alipay.sdk.util.ErrorLogger;

class ShowDialogTask implements Runnable {
    final LoadingDialog host;

    ShowDialogTask(LoadingDialog host) {
        this.host = host;
    }

    public void run() {
        if (this.host.dialog == null) {
            this.host.dialog = this.host.new SpinnerDialog(this.host.context);
            this.host.dialog.setCancelable(this.host.cancelable);
        }
        try {
            // A dialog that is already showing is left alone, so repeated runs never queue extra
            // timeouts.
            if (!this.host.dialog.isShowing()) {
                this.host.dialog.show();
                this.host.handler.sendEmptyMessageDelayed(1, 15000);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
