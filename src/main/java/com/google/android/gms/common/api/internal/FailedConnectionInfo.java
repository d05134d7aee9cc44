package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Immutable pair of a failed ConnectionResult and the client id it belongs to. ConnectionFailureLifecycleCallback saves the
 * id as failed_client_id.
 */
final class FailedConnectionInfo {
    private final ConnectionResult OooO0O0;
    private final int OooO00o;

    FailedConnectionInfo(ConnectionResult connectionResult, int errorCode) {
        // The result must not be null. The int is stored as given.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        OooO0O0 = connectionResult;
        OooO00o = errorCode;
    }

    final int OooO00o() {
        return OooO00o;
    }

    final ConnectionResult OooO0O0() {
        return OooO0O0;
    }
}
