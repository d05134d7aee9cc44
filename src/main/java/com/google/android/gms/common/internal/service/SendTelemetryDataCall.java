package com.google.android.gms.common.internal.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.OooOo;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompleter;

/**
 * Sends a {@link TelemetryData} object through the telemetry service proxy and completes the task.
 */
public final class SendTelemetryDataCall implements OooOo {

    public final TelemetryData OooO00o;

    /**
     * The client object must be a TelemetryServiceClient and the completion object a TaskCompleter, or these casts throw
     * ClassCastException.
     */
    @Override
    public final void OooO00o(Object clientObject, Object completionObject) throws RemoteException {
        TelemetryData telemetryData = this.OooO00o;
        com.google.android.gms.common.internal.BaseGmsClient telemetryClient = (TelemetryServiceClient) clientObject;
        TaskCompleter taskCompletionSource = (TaskCompleter) completionObject;
        int unusedValue = TelemetryLoggingClientImpl.OooOO0o;
        ((TelemetryServiceProxy) telemetryClient.getService()).logTelemetryData(telemetryData);
        // Completes with null only after the send returns; a RemoteException skips this and
        // propagates instead.
        taskCompletionSource.setResult(null);
    }

    public SendTelemetryDataCall(TelemetryData telemetryData) {
        this.OooO00o = telemetryData;
    }
}
