/*
 * Carries one toast request off the calling thread: run() posts a ShowToastRunnable to the
 * main-thread handler.
 */
package com.bravotra.vecamerateleprompter.dialog;

import android.content.Context;

class ToastTask implements Runnable {

    final Context context;
    final String title;
    final String message;
    final int duration;

    ToastTask(Context context, String title, String message, int duration) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The runnable reads the final fields of this task, so the request's values stay fixed
        // once it is queued.
        DialogUtils.mainHandler.post(new ShowToastRunnable(this));
    }

}
