/*
 * Runs on the main thread and, holding toastLock, reuses the cached toast or rebuilds it when the
 * soft reference is missing or cleared, then shows it.
 */
package com.bravotra.vecamerateleprompter.dialog;

class ShowToastRunnable implements Runnable {
    private final ToastTask task;

    ShowToastRunnable(ToastTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The lock keeps posted runs from interleaving while they replace the shared toast's view.
        synchronized (DialogUtils.toastLock) {
            if (DialogUtils.cachedToast != null) {
                if (DialogUtils.cachedToast.get() != null) {
                    DialogUtils.showCustomToast(task.context, task.title, task.message, task.duration);
                } else {
                    DialogUtils.createToast(task.context, task.title, task.message, task.duration);
                }
            } else {
                DialogUtils.createToast(task.context, task.title, task.message, task.duration);
            }

            if (DialogUtils.cachedToast.get() != null) {
                DialogUtils.cachedToast.get().show();
            }
        }
    }
}
