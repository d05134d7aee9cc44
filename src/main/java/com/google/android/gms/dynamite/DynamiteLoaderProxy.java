/*
 * Client side of the IDynamiteLoader binder interface: each method packs its arguments into a
 * parcel from obtainData, sends it with transact under a fixed transaction code, reads one result
 * from the reply and recycles the reply. Methods returning an IObjectWrapper rebuild it from the
 * reply's binder through OooO00o_2.OooO0Oo; the others read an int. Argument order in each parcel
 * must match what the remote side reads.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.OooO00o;

import ipc.binder.aidl.support.common.base.BaseProxy;
import ipc.binder.aidl.support.common.base.ParcelCodec;

public final class DynamiteLoaderProxy extends BaseProxy
implements IInterface
{
    DynamiteLoaderProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int OooOoO()
        throws RemoteException
    {
        // Code 6 sends no arguments; the reply holds one int.
        Parcel parcel = transact(6, obtainData());
        int i = parcel.readInt();
        parcel.recycle();
        return i;
    }

    public final int OooOoOO(OooO00o wrapper, String s, boolean flag)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        ParcelCodec.writeBoolean(parcel, flag);
        // Codes 3 and 5 share this layout of wrapper, string and boolean, and both return an int;
        // only the code tells them apart.
        Parcel reply = transact(3, parcel);
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    public final OooO00o OooOoo(OooO00o wrapper, String s, int i)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        parcel.writeInt(i);
        // Codes 2 and 4 share this layout of wrapper, string and int, and both return a wrapper.
        Parcel reply = transact(2, parcel);
        // A null binder in the reply gives a null result.
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final OooO00o OooOooO(OooO00o wrapper, String s, int i, OooO00o extraWrapper)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        parcel.writeInt(i);
        // Code 8 extends the code 2 layout with a second wrapper written last.
        ParcelCodec.writeStrongInterface(parcel, extraWrapper);
        Parcel reply = transact(8, parcel);
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final OooO00o Oooo000(OooO00o wrapper, String s, boolean flag, long l)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        ParcelCodec.writeBoolean(parcel, flag);
        // Code 7 appends a long after the boolean.
        parcel.writeLong(l);
        Parcel reply = transact(7, parcel);
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final int OooOoo0(OooO00o wrapper, String s, boolean flag)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        ParcelCodec.writeBoolean(parcel, flag);
        Parcel reply = transact(5, parcel);
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    public final OooO00o OooOooo(OooO00o wrapper, String s, int i)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelCodec.writeStrongInterface(parcel, wrapper);
        parcel.writeString(s);
        parcel.writeInt(i);
        // Same layout as OooOoo, sent under code 4.
        Parcel reply = transact(4, parcel);
        OooO00o result = OooO00o.OooO00o_2.OooO0Oo(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
