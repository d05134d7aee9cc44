// Stand-in for the Play services tasks library's failure dispatcher (no file of the slice holds it):
// hands the exception of a failed, not canceled task to its OnTaskFailureListener on the executor.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class FailureListenerDispatcher<TResult> implements QueuedTaskListener<TResult> {
   private final Executor executor;
   private final Object mLock = new Object();
   private OnTaskFailureListener listener;

   public FailureListenerDispatcher(@NonNull Executor executor, @NonNull OnTaskFailureListener listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      if (!task.isSuccessful() && !task.isCanceled()) {
         synchronized(this.mLock) {
            if (this.listener == null) {
               return;
            }
         }
         this.executor.execute(() -> {
            synchronized(this.mLock) {
               if (this.listener != null) {
                  this.listener.onFailure(task.getException());
               }
            }
         });
      }
   }
}
