// Stand-in for the Play services tasks library's completion dispatcher (no file of the slice holds
// it): hands every completed task, whatever its outcome, to its OnTaskCompleteListener on the
// executor.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class CompleteListenerDispatcher<TResult> implements QueuedTaskListener<TResult> {
   private final Executor executor;
   private final Object mLock = new Object();
   private OnTaskCompleteListener<TResult> listener;

   public CompleteListenerDispatcher(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      synchronized(this.mLock) {
         if (this.listener == null) {
            return;
         }
      }
      this.executor.execute(() -> {
         synchronized(this.mLock) {
            if (this.listener != null) {
               this.listener.onComplete(task);
            }
         }
      });
   }
}
