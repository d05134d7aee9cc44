package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

/**
 * An operation invoked on a client together with a holder for its result.
 */
public interface OooOo<T, U> {

  /**
   * Invokes the operation on the given client.
   *
   * @param client Client to perform the operation on.
   * @param taskCompletionSource Holder for the result of the operation.
   */
  void OooO00o(@NonNull T client, @NonNull U taskCompletionSource)
      throws RemoteException;
}
