/*
 * Client proxy for the IDynamiteLoaderV2 binder interface. Both methods marshal a wrapper, a
 * string, an int and a second wrapper, and send them under code 2 or code 3. Each then turns the
 * binder in the reply back into an OooO00o. The reply is recycled only after that binder has been
 * read from it.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o;

import ipc.binder.aidl.support.common.base.BaseProxy;
import ipc.binder.aidl.support.common.base.ParcelCodec;

/**
 * Proxy for IDynamiteLoaderV2; its transaction codes are numbered independently of
 * IDynamiteLoader.
 */
public final class DynamiteLoaderV2Proxy extends BaseProxy
implements IInterface
{
    DynamiteLoaderV2Proxy(IBinder iBinder)
    {
        // This descriptor names the remote interface for every call made through this binder. It
        // differs from the one used by DynamiteLoaderProxy.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final OooO00o OooOoO(OooO00o wrapper, String s, int i, OooO00o extraWrapper)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        // The order wrapper, string, int, wrapper must match what the service reads for this code.
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        parcel.writeInt(i);
        ParcelCodec.writeStrongInterface(parcel, extraWrapper);
        Parcel reply = transact(2, parcel);
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final OooO00o OooOoOO(OooO00o wrapper, String s, int i, OooO00o extraWrapper)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        parcel.writeInt(i);
        ParcelCodec.writeStrongInterface(parcel, extraWrapper);
        // Same argument layout as code 2; only the transaction code selects the remote method.
        Parcel reply = transact(3, parcel);
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
