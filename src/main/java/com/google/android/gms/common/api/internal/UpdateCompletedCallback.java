/*
 * Finishes a code-18 resolution when zaa is called. It reports success to the owning
 * ConnectionFailureLifecycleCallback, which clears the pending failure, then closes the dialog
 * ErrorResolutionRunnable showed, but only while that dialog is still visible.
 */
package com.google.android.gms.common.api.internal;

import android.app.Dialog;

final class UpdateCompletedCallback extends zabw {
    final ErrorResolutionRunnable resolutionRunnable;
    final Dialog updateDialog;

    @Override
    public final void zaa() {
        ConnectionFailureLifecycleCallback.OooOOo(resolutionRunnable.lifecycleCallback);
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    UpdateCompletedCallback(ErrorResolutionRunnable owner, Dialog dialog) {
        super();
        resolutionRunnable = owner;
        updateDialog = dialog;
    }
}
