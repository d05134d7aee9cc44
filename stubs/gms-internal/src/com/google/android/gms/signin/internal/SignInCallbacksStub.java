// Stand-in for Play services' ISignInCallbacks binder stub (no file of the slice holds it): the base
// of BaseSignInCallbacks. It takes the sign-in response call (code 8) off the binder and hands it to onSignInResponse,
// which does nothing unless a subclass (the sign-in coordinator) overrides it.
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.aidl.support.common.base.BaseStub;
import ipc.binder.aidl.support.common.base.ParcelCodec;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public void onSignInResponse(zak response) throws RemoteException {
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 8) {
            return false;
        }
        onSignInResponse(ParcelCodec.createParcelable(data, zak.CREATOR));
        reply.writeNoException();
        return true;
    }
}
