// Stand-in for the Play services tasks library's cancellation dispatcher (no file of the slice holds
// it): hands a canceled task to its OnCanceledListener on the executor, through o00oO0o.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class o0ooOOo<TResult> implements QueuedTaskListener<TResult> {
   private final Executor OooO00o;
   private final Object OooO0O0 = new Object();
   private OnCanceledListener OooO0OO;

   public o0ooOOo(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      this.OooO00o = executor;
      this.OooO0OO = listener;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      if (task.OooOO0O()) {
         synchronized(this.OooO0O0) {
            if (this.OooO0OO == null) {
               return;
            }
         }
         this.OooO00o.execute(new o00oO0o(this));
      }
   }

   static OnCanceledListener OooO00o(o0ooOOo dispatcher) {
      return dispatcher.OooO0OO;
   }

   static Object OooO0OO(o0ooOOo dispatcher) {
      return dispatcher.OooO0O0;
   }
}
