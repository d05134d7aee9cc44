/*
 * Binder interface through which a caller obtains an Account from zzb. Stub.asInterface turns a
 * raw IBinder into that interface, returning the same-process object directly or wrapping a remote
 * binder in a proxy.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface AccountAccessorBinder extends IInterface {

    abstract class Stub extends ipc.binder.aidl.base.stub.common.BinderStub implements AccountAccessorBinder {
        @NonNull
        public static AccountAccessorBinder asInterface(@NonNull IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // A binder in the same process returns its local object directly. Otherwise the binder
            // is wrapped in AccountAccessorProxy.
            return queryLocalInterface instanceof AccountAccessorBinder ? (AccountAccessorBinder) queryLocalInterface : new AccountAccessorProxy(iBinder);
        }

        protected Stub() {
            super(null);
        }
    }

    @NonNull
    Account zzb() throws RemoteException;
}
