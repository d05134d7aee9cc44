// Stand-in for the Play services tasks library's cancellation dispatcher (no file of the slice holds
// it): hands a canceled task to its OnCanceledListener on the executor, through
// CanceledListenerRunnable.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class CanceledListenerDispatcher<TResult> implements QueuedTaskListener<TResult> {
   private final Executor executor;
   private final Object mLock = new Object();
   private OnCanceledListener listener;

   public CanceledListenerDispatcher(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      if (task.isCanceled()) {
         synchronized(this.mLock) {
            if (this.listener == null) {
               return;
            }
         }
         this.executor.execute(new CanceledListenerRunnable(this));
      }
   }

   static OnCanceledListener listenerOf(CanceledListenerDispatcher dispatcher) {
      return dispatcher.listener;
   }

   static Object lockOf(CanceledListenerDispatcher dispatcher) {
      return dispatcher.mLock;
   }
}
