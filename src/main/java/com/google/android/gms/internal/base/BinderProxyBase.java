package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for an IBinder. Every request parcel starts with the interface token given to the
 * constructor.
 */
public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    /**
     * The returned parcel is recycled by whichever transact helper it is passed to, so it must not
     * be reused afterwards.
     */
    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * The request is always recycled. On success, the caller owns the returned reply and must
     * recycle it. A RuntimeException or RemoteException, including one rethrown by readException,
     * recycles the reply before it propagates.
     */
    protected final Parcel transactAndReadException(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Both parcels are recycled whether the call succeeds or throws.
     */
    protected final void transactAndReadExceptionReturnVoid(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * There is no reply, so remote exceptions cannot be reported back. The request is recycled
     * even if transact throws.
     */
    protected final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            // One-way call without a reply parcel
            this.remote.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    protected BinderProxyBase(IBinder binder, String str) {
        this.remote = binder;
        this.descriptor = str;
    }

    public final IBinder asBinder() {
        return this.remote;
    }
}
