package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends o000O0 {

  public FeatureApiCall(int statusCode) {
    super(statusCode);
  }

  /**
   * Returns whether this call can be run on the given connection.
   */
  public abstract boolean canHandle(oo0o0Oo<?> connection);


  @Nullable
  public abstract Feature[] getRequiredFeatures(oo0o0Oo<?> connection);
}
