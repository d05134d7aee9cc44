/*
 * Receiver for a sign-in outcome as o0000O uses it. OooO0OO gets a failed ConnectionResult,
 * including code 4 when there are no scopes. OooO0O0 gets the account accessor and scopes after a
 * full success.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

@WorkerThread
public interface o000OO {
      void OooO0OO(ConnectionResult connectionResult);

      void OooO0O0(@Nullable com.google.android.gms.common.internal.IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes);
}
