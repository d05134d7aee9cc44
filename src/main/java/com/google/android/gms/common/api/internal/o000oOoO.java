/*
 * Declares one abstract hook taking a client of type A and a Boolean TaskCompleter; it may throw
 * RemoteException.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

public abstract class o000oOoO<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, L> {
    protected abstract void OooO00o(@NonNull A client, @NonNull com.google.android.gms.tasks.TaskCompleter<Boolean> taskCompletionSource) throws RemoteException;
}
