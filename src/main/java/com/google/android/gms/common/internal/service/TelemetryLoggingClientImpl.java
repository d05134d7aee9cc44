/*
 * Sends TelemetryData through an API descriptor named "ClientTelemetry.API". The static block
 * builds that descriptor from a client key and a TelemetryClientBuilder, and the constructor
 * passes it to the base class together with the caller's options. Each send builds a call whose
 * step is a SendTelemetryDataCall and hands it to OooO0Oo, which returns the task.
 */
package com.google.android.gms.common.internal.service;

import android.content.Context;

import com.google.android.gms.common.api.internal.Oooo0;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryClient;
import com.google.android.gms.common.internal.TelemetryOptions;
import com.google.android.gms.tasks.BaseTask;

/**
 * API entry point for sending {@link TelemetryData} through "ClientTelemetry.API".
 */
public final class TelemetryLoggingClientImpl
        extends com.google.android.gms.common.api.OooO0OO<TelemetryOptions> implements TelemetryClient {

    /**
     * Set to 0 in the static initializer.
     */
    public static final int OooOO0o;
    private static final com.google.android.gms.common.api.OooO00o.OooOO0O<TelemetryServiceClient> OooO;
    private static final com.google.android.gms.common.api.OooO00o.OooO00o_2<TelemetryServiceClient, TelemetryOptions> OooOO0;
    private static final com.google.android.gms.common.api.OooO00o<TelemetryOptions> OooOO0O;

    static {
        OooOO0o = 0;
        OooO = new com.google.android.gms.common.api.OooO00o.OooOO0O<>();
        OooOO0 = new TelemetryClientBuilder();
        // The descriptor is created last because it takes the builder and the key made on the
        // preceding lines.
        OooOO0O = new com.google.android.gms.common.api.OooO00o<>("ClientTelemetry.API", OooOO0, OooO);
    }

    public TelemetryLoggingClientImpl(Context context, TelemetryOptions apiKeyInfo) {
        // The options given here are the ones this API instance is bound to.
        super(context, OooOO0O, apiKeyInfo, com.google.android.gms.common.api.OooO0OO.OooO00o.OooO0OO);
    }

    @Override
    public final BaseTask<Void> OooO00o(TelemetryData telemetryData) {
        Oooo0.OooO00o builder = Oooo0.OooO00o();
        builder.OooO0Oo(com.google.android.gms.internal.base.zaf.zaa);
        builder.OooO0OO(false);
        builder.OooO0O0(new SendTelemetryDataCall(telemetryData));
        // Each call wraps the given data in a new SendTelemetryDataCall, so the returned task finishes only when
        // that send completes.
        return OooO0Oo(builder.OooO00o());
    }
}
