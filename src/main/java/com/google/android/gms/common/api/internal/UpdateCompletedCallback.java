package com.google.android.gms.common.api.internal;

import android.app.Dialog;

/**
 * Runs when the update started for code 18 completes. It clears the pending resolution, resumes,
 * and then dismisses the dialog if it is still showing.
 */
final class UpdateCompletedCallback extends zabw {
    final ErrorResolutionRunnable OooO0O0;
    final Dialog OooO00o;

    @Override
    public final void zaa() {
        ConnectionFailureLifecycleCallback.OooOOo(OooO0O0.OooOooo);
        if (OooO00o.isShowing()) {
            OooO00o.dismiss();
        }
    }

    UpdateCompletedCallback(ErrorResolutionRunnable owner, Dialog dialog) {
        super();
        OooO0O0 = owner;
        OooO00o = dialog;
    }
}
