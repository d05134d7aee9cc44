package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Owns the token it hands out. Calling cancel more than once is harmless: later completion
 * attempts are refused rather than thrown.
 */
public class TaskCancellationTokenSource {
   private final TaskCancellationTokenImpl token = new TaskCancellationTokenImpl();

   public void cancel() {
      this.token.cancel();
   }

   @NonNull
   public TaskCancellationToken getToken() {
      return this.token;
   }
}
