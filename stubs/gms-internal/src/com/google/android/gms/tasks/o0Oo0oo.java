// Stand-in for the Play services tasks library's completion dispatcher (no file of the slice holds
// it): hands every completed task, whatever its outcome, to its OnTaskCompleteListener on the executor.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class o0Oo0oo<TResult> implements QueuedTaskListener<TResult> {
   private final Executor OooO00o;
   private final Object OooO0O0 = new Object();
   private OnTaskCompleteListener<TResult> OooO0OO;

   public o0Oo0oo(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      this.OooO00o = executor;
      this.OooO0OO = listener;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      synchronized(this.OooO0O0) {
         if (this.OooO0OO == null) {
            return;
         }
      }
      this.OooO00o.execute(() -> {
         synchronized(this.OooO0O0) {
            if (this.OooO0OO != null) {
               this.OooO0OO.onComplete(task);
            }
         }
      });
   }
}
