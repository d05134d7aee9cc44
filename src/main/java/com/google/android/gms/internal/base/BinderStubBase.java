package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub base. Subclasses handle the call codes in dispatchTransaction.
 */
public class BinderStubBase extends Binder implements IInterface {
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION go to the default Binder handling first
        if (code > 16777215) {
            // If the default handling declines a high code, it still reaches dispatchTransaction, with no
            // interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Reads the interface token and throws SecurityException if it does not match, leaving
            // data positioned at the arguments.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected BinderStubBase(String str) {
        // Makes queryLocalInterface return this object for the descriptor, so callers in the same
        // process skip the parcel round trip.
        attachInterface(this, str);
    }

    public final IBinder asBinder() {
        return this;
    }
}
