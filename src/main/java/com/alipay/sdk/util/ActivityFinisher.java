/*
 * Runnable that calls finish() on the activity it was given, so finishing an activity can be
 * scheduled as a task.
 */
package com.alipay.sdk.util;

import android.app.Activity;

final class ActivityFinisher implements Runnable {
    final Activity activity;

    ActivityFinisher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
