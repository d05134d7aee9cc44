/*
 * Models cancellation as the completion of a private Void task. Callbacks become success listeners
 * that run on the main thread, and cancellation counts as requested once that task completes.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

final class TaskCancellationTokenImpl extends TaskCancellationToken {
   /**
    * Because adding a listener to a completed task flushes at once, a callback added after cancel
    * still runs.
    */
   private final TaskImpl<Void> task = new TaskImpl<>();

   @Override
   @NonNull
   public final TaskCancellationToken addCancellationCallback(@NonNull CancellationCallback callback) {
      this.task.addOnSuccessListener(DefaultExecutors.MAIN_THREAD, new CancellationCallbackListener(this, callback));
      return this;
   }

   public final void cancel() {
      this.task.trySetResult((Void)null);
   }

   @Override
   public final boolean isCancellationRequested() {
      return this.task.isComplete();
   }
}
