/*
 * Binds directly to a service through an Android ServiceConnection and reports progress through
 * the supplied callbacks. Connecting builds an intent from the component name, or from package and
 * action, and calls bindService. The system's connection callbacks are posted onto the handler,
 * where they set the binder and the connecting flag and notify the connection callbacks. Methods
 * that read or change this state check that they run on the handler's looper thread. Many of the
 * interface methods return fixed values such as false, zero or empty results.
 */
package com.google.android.gms.common.api.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Represents a client connected to a service that it binds to directly.
 * This service need not be hosted in a gms apk.
 */
public final class NonGmsServiceBrokerClient implements com.google.android.gms.common.api.OooO00o.OooOO0, ServiceConnection {

  /**
   * Message set by OooO00o just before it disconnects; OooOOO0 returns it, and it stays null until
   * then.
   */
  @Nullable private String lastDisconnectMessage;

  @Nullable private String servicePackage;

  /**
   * When non-null, this overrides servicePackage and serviceAction in OooO0O0 and supplies the
   * package in OooO0oo.
   */
  @Nullable private ComponentName componentName;

  @Nullable private String serviceAction;

  private Context context;

  private Handler handler;

  private OooO0o_2 connectionCallbacks;

  private ConnectionFailedCallback connectionFailedCallback;

  /**
   * Non-null exactly while connected, which is what isConnected tests; it is set in
   * onServiceConnected and cleared by disconnect, a failed bind or loss of the service.
   */
  @Nullable private IBinder binder;

  /**
   * True from a successful bindService call until the service connects or disconnects or
   * disconnect() runs.
   */
  private boolean connecting;

  /**
   * Creates a client that binds to the service by package and action, or by component when
   * componentName is given. All state changes run on a handler for the given looper.
   */
  public NonGmsServiceBrokerClient(
      Context context,
      Looper looper,
      @Nullable String servicePackage,
      @Nullable String serviceAction,
      @Nullable ComponentName componentName,
      OooO0o_2 connectionCallbacks,
      ConnectionFailedCallback connectionFailedCallback) {
    this.context = context;
    // Handler on the given looper; binder and connecting are only updated on its thread, which
    // checkOnHandlerThread enforces.
    this.handler = new Handler(looper);
    this.servicePackage = servicePackage;
    this.serviceAction = serviceAction;
    this.componentName = componentName;
    this.connectionCallbacks = connectionCallbacks;
    this.connectionFailedCallback = connectionFailedCallback;
  }

  public final void setEndpoint(@Nullable String endpoint) {
  }

  /**
   * Checks that we're executing on the expected handler thread.
   */
  @WorkerThread
  private final void checkOnHandlerThread() {
    if (Thread.currentThread() != handler.getLooper().getThread()) {
      throw new IllegalStateException(
          "This method should only run on the NonGmsServiceBrokerClient's handler thread.");
    }
  }

  private final void logMessage(String message) {
    String.valueOf(binder).length();
  }

  /**
   * Stores the given message and disconnects.
   */
  @Override
  @WorkerThread
  public final void OooO00o(@NonNull String message) {
    checkOnHandlerThread();
    this.lastDisconnectMessage = message;
    disconnect();
  }

  /**
   * Binds to the service by component, or by package and action when no component is set.
   */
  @Override
  @WorkerThread
  public final void OooO0O0(@NonNull com.google.android.gms.common.internal.OooO0o_2.OooO0OO callbacks) {
    boolean didBind;
    checkOnHandlerThread();
    logMessage("Connect started.");
    // An existing connection is torn down first, with its message recorded, so binding starts from
    // an unbound state; any exception from that teardown is swallowed and the bind proceeds.
    if (isConnected()) {
      try {
        OooO00o("connect() called when already connected");
      } catch (Exception re) {
        // ignored
      }
    }
    try {
      Intent componentIntent = new Intent();
      if (componentName != null) {
        componentIntent.setComponent(componentName);
      } else {
        componentIntent.setPackage(servicePackage).setAction(serviceAction);
      }
      // bindService returns false when the system cannot find or bind the service, and connecting
      // takes that result.
      didBind = context.bindService(componentIntent, this, com.google.android.gms.common.internal.ServiceBindingSupervisor.getDefaultBindFlags());
      connecting = didBind;
    } catch (SecurityException se) {
      // A SecurityException resets the state and goes to the caller without calling the failure
      // callback.
      connecting = false;
      binder = null;
      throw se;
    }
    // A refused bind is reported through the failure callback with ConnectionResult code 16.
    if (!didBind) {
      binder = null;
      connectionFailedCallback.onConnectionFailed(new ConnectionResult(16));
    }
    logMessage("Finished connect.");
  }

  @Override
  public final boolean OooO() {
    return false;
  }

  @Override
  public final boolean OooO0OO() {
    return false;
  }

  @Override
  public final void OooO0o(@Nullable com.google.android.gms.common.internal.AccountAccessorBinder account, @Nullable Set<Scope> scopes) {}

  @Override
  public final int OooO0oO() {
    return 0;
  }

  @Override
  public final void OooOO0(@NonNull com.google.android.gms.common.internal.OooO0o_2.OooO callback) {}

  @Override
  @NonNull
  public final Set<Scope> OooO0o0() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  public final String OooO0oo() {
    // If no package was given, falls back to the package of componentName.
    if (servicePackage != null) {
      return servicePackage;
    }
    com.google.android.gms.common.internal.Oooo0.OooO(componentName);
    return componentName.getPackageName();
  }

  @Override
  @NonNull
  public final Feature[] OooOO0o() {
    return new Feature[0];
  }

  @Override
  @Nullable
  public final String OooOOO0() {
    return lastDisconnectMessage;
  }

  @Override
  @WorkerThread
  public final void disconnect() {
    checkOnHandlerThread();
    logMessage("Disconnect called.");
    try {
      // unbindService throws IllegalArgumentException when this connection is not bound, for
      // example after a refused bind; ignoring it lets disconnect run in any state.
      context.unbindService(this);
    } catch (IllegalArgumentException iae) {
    }
    connecting = false;
    binder = null;
  }

  @Override
  @WorkerThread
  public final boolean isConnected() {
    checkOnHandlerThread();
    return binder != null;
  }

  @Override
  @WorkerThread
  public final boolean isConnecting() {
    checkOnHandlerThread();
    return connecting;
  }

  @Override
  public final void onServiceConnected(@NonNull ComponentName component, @NonNull IBinder binder) {
    // The system calls this on the application's main thread, so the update is posted to keep all
    // writes to binder and connecting on the handler's thread.
    handler.post(
        () -> {
          connecting = false;
          this.binder = binder;
          logMessage("Connected.");
          connectionCallbacks.OooO0OO(new Bundle());
        });
  }

  @Override
  public final void onServiceDisconnected(@NonNull ComponentName component) {
    // Posted for the same reason as onServiceConnected; clears the binder and reports suspension
    // with cause 1 to the connection callbacks.
    handler.post(
        () -> {
          connecting = false;
          binder = null;
          logMessage("Disconnected.");
          connectionCallbacks.onConnectionSuspended(1);
        });
  }
}
