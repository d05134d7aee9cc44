/*
 * Client side of the ICertData binder interface: each call sends an empty request under a
 * transaction code, reads one value from the reply and then recycles the reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends ipc.binder.aidl.support.common.base.BaseProxy
		implements CertData {

	CertDataProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.common.internal.ICertData");
	}

	@Override
	public final int zzc() throws RemoteException {
		// Code 2 must match the stub's dispatch, which answers it with zzc's int.
		Parcel reply = transact(2, obtainData());
		int version = reply.readInt();
		reply.recycle();
		return version;
	}

	@Override
	public final com.google.android.gms.dynamic.OooO00o zzd() throws RemoteException {
		// Code 1 answers with a strong binder, which OooO0Oo turns into an OooO00o wrapper.
		Parcel reply = transact(1, obtainData());
		com.google.android.gms.dynamic.OooO00o wrapper = com.google.android.gms.dynamic.OooO00o.OooO00o_2
				.OooO0Oo(reply.readStrongBinder());
		reply.recycle();
		return wrapper;
	}
}
