package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * isCancellationRequested reports whether the token has fired; addCancellationCallback registers a
 * callback and returns the same token so calls can be chained.
 */
public abstract class TaskCancellationToken {
   public abstract boolean isCancellationRequested();

   @NonNull
   public abstract TaskCancellationToken addCancellationCallback(@NonNull CancellationCallback listener);
}
