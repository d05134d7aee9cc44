/*
 * Finishes the given activity when run, for posting to a UI thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

final class ActivityFinishTask implements Runnable {
    final Activity activity;

    ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
