package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback for failure to connect for this client.
 */
public interface ConnectionFailedCallback {

  /**
   * Callback for failure to connect for this client.
   *
   * @param result The result of the connection attempt.
   */
  void onConnectionFailed(@NonNull ConnectionResult result);
}
