package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Immutable pair of a failed ConnectionResult and the client id it belongs to. ConnectionFailureLifecycleCallback saves the
 * id as failed_client_id.
 */
final class FailedConnectionInfo {
    private final ConnectionResult result;
    private final int clientId;

    FailedConnectionInfo(ConnectionResult connectionResult, int errorCode) {
        // The result must not be null. The int is stored as given.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        result = connectionResult;
        clientId = errorCode;
    }

    final int getClientId() {
        return clientId;
    }

    final ConnectionResult getConnectionResult() {
        return result;
    }
}
