/*
 * Calls PayTask.h5Pay with the stored URL and loading flag on whichever thread runs this Runnable,
 * then passes the returned holder to the callback on that same thread.
 */
package com.alipay.sdk.app;

class H5PayRunnable implements Runnable {
    final PayTask payTask;
    final String url;
    final boolean showLoading;
    final H5PayCallback callback;

    H5PayRunnable(PayTask task, String url, boolean showLoading, H5PayCallback callback) {
        this.payTask = task;
        this.url = url;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public void run() {
        com.alipay.sdk.util.OooO00o holder = payTask.h5Pay(url, showLoading);
        callback.onPayResult(holder);
    }
}
