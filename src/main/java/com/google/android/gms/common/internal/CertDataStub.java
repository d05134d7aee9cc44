/*
 * Service side of the ICertData binder interface: subclasses supply zzc and zzd, and
 * dispatchTransact routes incoming codes to them and writes their results into the reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends ipc.binder.aidl.support.common.base.BaseStub implements CertData {

	public CertDataStub()
	{
		super("com.google.android.gms.common.internal.ICertData");
	}

	/**
	 * A binder from the same process yields its local CertData object directly; any other binder
	 * gets a CertDataProxy that sends each call across.
	 */
	public static CertData asInterface(IBinder iBinder)
	{
		IInterface queryLocalInterface = iBinder
				.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
		if(queryLocalInterface instanceof CertData)
		{
			return (CertData) queryLocalInterface;
		}
		return new CertDataProxy(iBinder);
	}

	@Override
	protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		// The codes mirror CertDataProxy: 1 writes zzd's result as a strong interface and 2 writes
		// zzc's int, each after the no-exception marker.
		switch(code)
		{
			case 1:
				com.google.android.gms.dynamic.OooO00o certificateWrapper = zzd();
				reply.writeNoException();
				ipc.binder.aidl.support.common.base.ParcelCodec.writeStrongInterface(reply, certificateWrapper);
				return true;
			case 2:
				int certificateVersion = zzc();
				reply.writeNoException();
				reply.writeInt(certificateVersion);
				return true;
			// Unknown codes return false and write nothing to the reply.
			default:
				return false;
		}
	}
}
