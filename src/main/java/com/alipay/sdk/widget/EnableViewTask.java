/*
 * Runnable that enables the view again, undoing the temporary disable applied by
 * WindowClickListener.
 */
package com.alipay.sdk.widget;

import android.view.View;

class EnableViewTask implements Runnable {
    final View view;

    EnableViewTask(WindowClickListener listener, View view) {
        this.view = view;
    }

    public void run() {
        this.view.setEnabled(true);
    }
}
