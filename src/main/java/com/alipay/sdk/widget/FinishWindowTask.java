/*
 * Runnable that finishes the activity held by the given WindowStackView.
 */
package com.alipay.sdk.widget;

class FinishWindowTask implements Runnable {
    final WindowStackView host;

    FinishWindowTask(WindowStackView host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.finish();
    }
}
