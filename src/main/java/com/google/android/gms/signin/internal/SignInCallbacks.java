/*
 * A binder interface whose single callback delivers a zak sign-in response and may throw
 * RemoteException.
 */
package com.google.android.gms.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zak response) throws RemoteException;
}
