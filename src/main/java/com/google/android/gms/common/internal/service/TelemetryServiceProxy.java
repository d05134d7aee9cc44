/*
 * Sends TelemetryData to the remote telemetry service as a one-way binder call. The constructor
 * binds the interface descriptor. logTelemetryData writes the interface token, then the data, then
 * sends transaction code 1.
 */
package com.google.android.gms.common.internal.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryServiceProxy extends com.google.android.gms.internal.base.BinderProxyBase implements IInterface {
    TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void logTelemetryData(TelemetryData telemetryData) throws RemoteException {
        // The interface token must come before the data, since the receiving side checks it before
        // reading the rest.
        Parcel parcel = obtainAndWriteInterfaceToken();
        ipc.binder.aidl.support.common.base.ParcelCodec.writeParcelable(parcel, telemetryData);
        transactOneway(1, parcel);
    }
}
