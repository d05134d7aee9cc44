/*
 * A binder proxy for the ISignInService interface that writes a request and a callbacks object
 * into one parcel and sends them in a single transaction.
 */
package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends com.google.android.gms.internal.base.BinderProxyBase implements IInterface {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(zai request, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ipc.binder.aidl.support.common.base.ParcelCodec.writeParcelable(parcel, request);
        ipc.binder.aidl.support.common.base.ParcelCodec.writeStrongInterface(parcel, callbacks);
        // The interface token goes first, then the request, then the callbacks; the receiving side
        // reads them in that order under code 12.
        transactAndReadExceptionReturnVoid(12, parcel);
    }
}
