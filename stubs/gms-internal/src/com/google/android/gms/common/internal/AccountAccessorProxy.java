// Stand-in for Play services' IAccountAccessor binder proxy (no file of the slice holds it): the
// tree's AccountAccessorBinder.Stub wraps a binder of another process in it; zzb asks that side for the account.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AccountAccessorProxy extends ipc.binder.aidl.support.common.base.BaseProxy implements AccountAccessorBinder {
    AccountAccessorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    @Override
    public final Account zzb() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        Account account = ipc.binder.aidl.support.common.base.ParcelCodec.createParcelable(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
