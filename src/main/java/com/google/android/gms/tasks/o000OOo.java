package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Delivers the result to a success listener. Nothing is dispatched for failed or canceled tasks.
 */
final class o000OOo<TResult> implements QueuedTaskListener<TResult> {
   private final Object OooO0O0;
   private final Executor OooO00o;
   @Nullable
   @GuardedBy("mLock")
   private OnSuccessListener<? super TResult> OooO0OO;

   public o000OOo(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
      this.OooO0O0 = new Object();
      this.OooO00o = executor;
      this.OooO0OO = listener;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      if (task.OooOOO0()) {
         Object lock = this.OooO0O0;
         synchronized(lock) {
            // The lock is released before execute, so o0O0O00 checks the listener again when it
            // runs.
            if (this.OooO0OO == null) {
               return;
            }
         }

         this.OooO00o.execute(new o0O0O00(this, task));
      }
   }

   // Accessors used by the runnable that delivers the result.
   static OnSuccessListener OooO00o(o000OOo dispatcher) {
      return dispatcher.OooO0OO;
   }

   static Object OooO0OO(o000OOo dispatcher) {
      return dispatcher.OooO0O0;
   }
}
