package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class o00000O0 extends o000O0 {

  public o00000O0(int statusCode) {
    super(statusCode);
  }

  /**
   * Returns whether this call can be run on the given connection.
   */
  public abstract boolean OooO0o(oo0o0Oo<?> connection);


  @Nullable
  public abstract Feature[] OooO0oO(oo0o0Oo<?> connection);
}
