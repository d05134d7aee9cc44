package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Maps from {@link Status} objects to exceptions.
 */
public interface Oooo000 {
  /**
   * Creates an exception for the given Status.
   */
  @NonNull Exception createException(@NonNull Status status);
}
