package com.google.android.gms.common.api.internal;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Callbacks for a single client that pass sign-in results to the client and report failures
 * to the client's connection.
 */
final class o000000O implements com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks, o000OO {

  final OooO apiManager;
  private final com.google.android.gms.common.api.OooO00o.OooOO0 client;
  private final OooO0O0<?> apiKey;
  @Nullable private com.google.android.gms.common.internal.IAccountAccessor connectionInfo = null;
  @Nullable private Set<Scope> scopes = null;
  private boolean signInReady = false;

  /**
   * Passes the received account and scopes to the client once sign-in is ready.
   */
  @WorkerThread
  private final void deliverSignInResponse() {
    // Both sign-in readiness and a stored account are checked here. Whichever of the two callers
    // runs second delivers the response.
    if (signInReady) {
      if (connectionInfo != null) {
        client.OooO0o(connectionInfo, scopes);
      }
    }
  }

  /**
   * Posts the connection failure to the manager's handler.
   */
  @Override
  public final void onReportServiceBinding(@NonNull ConnectionResult result) {
    // Handling is moved onto the manager's handler. Unlike the other callbacks, this method has no
    // @WorkerThread requirement.
    OooO.OooOOo(apiManager)
        .post(new o000000(this, result));
  }

  /**
   * Stores the account and scopes of a successful sign-in, or reports a failure if either is
   * missing.
   */
  @Override
  @WorkerThread
  public final void OooO0O0(@Nullable com.google.android.gms.common.internal.IAccountAccessor account, @Nullable Set<Scope> scopes) {
    // Account and scopes must both be non-null. A partial response becomes a failure with code 4,
    // and the previously stored values are kept.
    if (account != null && scopes != null) {
      connectionInfo = account;
      this.scopes = scopes;
      deliverSignInResponse();
    } else {
      Log.wtf(
          "GoogleApiManager",
          "Received null response from onSignInSuccess",
          new Exception());
      OooO0OO(new ConnectionResult(4));
    }
  }

  /** Reports the failure to the client's connection, if one is registered. */
  @Override
  @WorkerThread
  public final void OooO0OO(ConnectionResult result) {
    oo0o0Oo connection = (oo0o0Oo) OooO.OooOoOO(apiManager).get(apiKey);
    // The connection may no longer be in the manager's map. In that case the failure is dropped.
    if (connection != null) {
      connection.Oooo00o(result);
    }
  }

  public o000000O(OooO manager, com.google.android.gms.common.api.OooO00o.OooOO0 client, OooO0O0 apiKey) {
    apiManager = manager;
    this.client = client;
    this.apiKey = apiKey;
  }

  static com.google.android.gms.common.api.OooO00o.OooOO0 getClient(o000000O callbacks) {
    return callbacks.client;
  }

  static void markSignInReady(o000000O callbacks, boolean ready) {
    callbacks.signInReady = true;
  }

  static OooO0O0 getApiKey(o000000O callbacks) {
    return callbacks.apiKey;
  }

  static void flushSignInResponse(o000000O callbacks) {
    callbacks.deliverSignInResponse();
  }
}
