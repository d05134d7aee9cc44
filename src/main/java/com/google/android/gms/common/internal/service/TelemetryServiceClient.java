/*
 * Binds to the client telemetry service and turns the binder it returns into a
 * TelemetryServiceProxy. The constructor passes 270, the settings and the callbacks to the base
 * client and keeps the options. Those options later supply the extra arguments of the service
 * request. The remaining overrides give fixed values that name and locate the service: its
 * descriptor, the start action, a minimum APK version, the API features, and dynamic lookup turned
 * on.
 */
package com.google.android.gms.common.internal.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.OooOO0;
import com.google.android.gms.common.internal.TelemetryOptions;

/**
 * Client for the IClientTelemetryService.
 */
public final class TelemetryServiceClient extends OooOO0 {

    /**
     * Kept only for getGetServiceRequestExtraArgs, so each request carries a bundle built from
     * these options.
     */
    private final TelemetryOptions Ooooo0o;

    public TelemetryServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, TelemetryOptions options,
                com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedCallback) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedCallback);
        this.Ooooo0o = options;
    }

    @Override
    @Nullable
    protected final IInterface createServiceInterface(IBinder binder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder yields a null interface instead of a proxy around nothing.
        if (binder == null) {
            telemetryServiceProxy = null;
        } else {
            // A same-process service hands back its local object, which is used directly;
            // otherwise calls go through a new proxy. This descriptor must match getServiceDescriptor and the
            // proxy's.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(binder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // Builds the extra arguments from the stored options each time it is called.
        return Ooooo0o.OooO0OO();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    @NonNull
    protected final String getServiceDescriptor() {
        // Must be the same string used in createServiceInterface and passed to the proxy's
        // constructor, or a same-process service object would not be found under it.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        // Returns true, so dynamic lookup is always enabled for this client.
        return true;
    }
}
