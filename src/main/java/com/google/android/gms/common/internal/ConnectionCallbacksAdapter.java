/*
 * Lets an api.internal ConnectionCallbacks stand wherever BaseGmsClient.BaseConnectionCallbacks is
 * expected, each callback going to the one wrapped object.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Passes connection callbacks straight to the wrapped api.internal ConnectionCallbacks without changing their
 * arguments.
 */
final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Set once by the constructor and not checked there, so a null value throws
     * NullPointerException only when the first callback arrives.
     */
    final com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks;

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        callbacks.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }

    ConnectionCallbacksAdapter(com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
