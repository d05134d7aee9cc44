/*
 * Abstract base for registering a listener with an API client: subclasses declare the features the
 * registration needs, register with a completion handle that can fail with RemoteException, and
 * undo the registration.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The base class for ListenerRegistrationMethods
 */
public abstract class ListenerRegistrationMethod<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, L> {

  public final boolean hasListener() {
    throw null;
  }

  @Nullable
  public abstract com.google.android.gms.common.Feature[] getRequiredFeatures();

  protected abstract void register(@NonNull A api, @NonNull com.google.android.gms.tasks.TaskCompleter<Void> completion)
      throws RemoteException;

  public abstract void unregister();
}
