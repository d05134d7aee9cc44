package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Runs on the main looper after ConnectionFailureLifecycleCallback.OooOOoo posts it. It picks how one failed connection is
 * shown to the user.
 */
final class ErrorResolutionRunnable implements Runnable {
    final ConnectionFailureLifecycleCallback lifecycleCallback;
    private final FailedConnectionInfo failedConnection;

    @Override
    @MainThread
    public final void run() {
        // Once the owner has stopped, nothing is shown. The pending resolution stays stored in
        // Oooo000.
        if (!lifecycleCallback.OooOooo) {
            return;
        }
        ConnectionResult connectionResult = failedConnection.getConnectionResult();
        // A result with a resolution starts GoogleApiActivity with request code 1, and
        // ConnectionFailureLifecycleCallback.onActivityResult handles the outcome.
        if (connectionResult.hasResolution()) {
            LifecycleCallback callback = lifecycleCallback;
            LifecycleFragment fragment = callback.mLifecycleFragment;
            Activity activity = callback.getActivity();
            PendingIntent intent = connectionResult.getResolution();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(intent);
            fragment.startActivityForResult(GoogleApiActivity.zaa(activity, intent, failedConnection.getClientId(), false), 1);
            return;
        }
        ConnectionFailureLifecycleCallback resolutionOwner = lifecycleCallback;
        // If the availability object has UI for this error code, it is shown with request code 2.
        // Code 18 shows a dialog and waits for UpdateCompletedCallback. Any other code is reported straight to
        // OooOOO0.
        if (resolutionOwner.Oooo00o.getErrorResolutionIntent(resolutionOwner.getActivity(), connectionResult.getErrorCode(), null) != null) {
            ConnectionFailureLifecycleCallback owner2 = lifecycleCallback;
            owner2.Oooo00o.zag(owner2.getActivity(), lifecycleCallback.mLifecycleFragment, connectionResult.getErrorCode(), 2, lifecycleCallback);
        } else if (connectionResult.getErrorCode() == 18) {
            ConnectionFailureLifecycleCallback owner3 = lifecycleCallback;
            Dialog dialog = owner3.Oooo00o.zab(owner3.getActivity(), lifecycleCallback);
            ConnectionFailureLifecycleCallback owner4 = lifecycleCallback;
            owner4.Oooo00o.zac(owner4.getActivity().getApplicationContext(), new UpdateCompletedCallback(this, dialog));
        } else {
            ConnectionFailureLifecycleCallback.OooOOo0(lifecycleCallback, connectionResult, failedConnection.getClientId());
        }
    }

    ErrorResolutionRunnable(ConnectionFailureLifecycleCallback owner, FailedConnectionInfo resolutionInfo) {
        lifecycleCallback = owner;
        failedConnection = resolutionInfo;
    }
}
