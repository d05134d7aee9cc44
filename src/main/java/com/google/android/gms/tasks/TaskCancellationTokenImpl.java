package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Backed by a Void task: firing the token completes that task, and callbacks are success listeners
 * on it.
 */
final class TaskCancellationTokenImpl extends TaskCancellationToken {
   private final o0000<Void> task = new o0000<>();

   @Override
   @NonNull
   public final TaskCancellationToken addCancellationCallback(@NonNull CancellationCallback callback) {
      // Callbacks run on the main looper. One registered after the token fired still runs, because
      // adding a listener to a complete task flushes it.
      this.task.OooO0oO(DefaultExecutors.MAIN_THREAD, new CancellationCallbackListener(this, callback));
      return this;
   }

   public final void cancel() {
      this.task.OooOOoo((Void)null);
   }

   @Override
   public final boolean isCancellationRequested() {
      return this.task.OooOO0o();
   }
}
