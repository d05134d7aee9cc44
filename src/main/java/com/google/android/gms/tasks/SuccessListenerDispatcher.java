/*
 * Delivers a task's result to one success listener through a chosen executor. onComplete acts only
 * on a successful task. It checks the listener under mLock, then posts a SuccessListenerRunnable,
 * which reads the listener and lock back through the static accessors.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerDispatcher<TResult> implements QueuedTaskListener<TResult> {
   private final Object mLock;
   private final Executor executor;
   @Nullable
   @GuardedBy("mLock")
   private OnSuccessListener<? super TResult> listener;

   public SuccessListenerDispatcher(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
      this.mLock = new Object();
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      // Failed or canceled tasks are ignored here, because only a completed task with no exception
      // that is not canceled counts as successful.
      if (task.isSuccessful()) {
         Object lock = this.mLock;
         synchronized(lock) {
            // The lock is released before execute, so SuccessListenerRunnable checks the listener
            // again when it runs.
            if (this.listener == null) {
               return;
            }
         }

         // A new runnable is made for each delivery and carries the task, so the result is read on
         // the executor's thread.
         this.executor.execute(new SuccessListenerRunnable(this, task));
      }
   }

   // Accessors used by the runnable that delivers the result.
   static OnSuccessListener listenerOf(SuccessListenerDispatcher dispatcher) {
      return dispatcher.listener;
   }

   static Object lockOf(SuccessListenerDispatcher dispatcher) {
      return dispatcher.mLock;
   }
}
