/*
 * Binder callback interface with three methods: an int with a Bundle, an int with an IBinder and a
 * zzk, or an int with an IBinder and a Bundle.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface GmsCallbacks extends IInterface {
    void OooOO0o(int i, @NonNull Bundle bundle) throws RemoteException;

    void OooOOO0(int i, IBinder iBinder, zzk info) throws RemoteException;

    void onPostInitComplete(int i, @NonNull IBinder iBinder, @NonNull Bundle bundle) throws RemoteException;
}
