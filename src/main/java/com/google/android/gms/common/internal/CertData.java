package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Implemented both by the proxy CertDataProxy and the stub CertDataStub.
 */
public interface CertData extends IInterface {

	public int zzc() throws RemoteException;

	public com.google.android.gms.dynamic.OooO00o zzd() throws RemoteException;
}
