/*
 * Turns the framework's client-build call into a TelemetryServiceClient, casting the options to
 * TelemetryOptions and passing context, looper, settings and both callbacks through unchanged.
 */
package com.google.android.gms.common.internal.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.TelemetryOptions;

/**
 * TelemetryLoggingClientImpl passes one instance of this builder into the "ClientTelemetry.API"
 * definition.
 */
final class TelemetryClientBuilder extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {

    @Override
    public final com.google.android.gms.common.api.OooO00o.OooOO0
    OooO0O0(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedCallback) {
        // Options must be an TelemetryOptions; any other type throws ClassCastException here before a client
        // is built.
        TelemetryOptions apiKeyInfo = (TelemetryOptions) options;
        // The client keeps these options and sends their bundle as extras on each service request.
        return new TelemetryServiceClient(context, looper, clientSettings, apiKeyInfo, connectionCallbacks, connectionFailedCallback);
    }
}
