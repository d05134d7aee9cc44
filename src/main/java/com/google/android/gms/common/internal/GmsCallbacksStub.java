/*
 * Unpacks incoming binder transactions for the callback interface, calls the matching abstract
 * callback with the decoded arguments, then reports success in the reply.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.support.aidl.stub.common.BaseStub;
import ipc.binder.support.aidl.stub.common.ParcelCodec;

public abstract class GmsCallbacksStub extends BaseStub implements GmsCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    // Routes incoming callback transactions by code; unknown codes are not handled.
    @Override
    protected final boolean dispatchTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Arguments are read in the order the caller wrote them: code 1 an int, a binder and a
        // Bundle; code 2 an int and a Bundle; code 3 an int, a binder and a zzk.
        if (code == 1) {
            onPostInitComplete(parcel.readInt(), parcel.readStrongBinder(), ParcelCodec.createParcelable(parcel, Bundle.CREATOR));
        } else if (code != 2) {
            if (code != 3) {
                return false;
            }
            OooOOO0(parcel.readInt(), parcel.readStrongBinder(), ParcelCodec.createParcelable(parcel, zzk.CREATOR));
        } else {
            OooOO0o(parcel.readInt(), ParcelCodec.createParcelable(parcel, Bundle.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
