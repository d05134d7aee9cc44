/*
 * Turns a Status into an exception by delegating to ApiExceptionFactory.fromStatus, so any
 * StatusExceptionMapper caller receives the factory's exception.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/** Maps a {@link Status} to an exception. */
public class StatusExceptionConverter implements StatusExceptionMapper {
  @NonNull
  @Override
  public final Exception getException(@NonNull Status status) {
    return com.google.android.gms.common.internal.ApiExceptionFactory.fromStatus(status);
  }
}
