// Stand-in for the Play services tasks library's failure dispatcher (no file of the slice holds it):
// hands the exception of a failed, not canceled task to its OnTaskFailureListener on the executor.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class oo0o0Oo<TResult> implements QueuedTaskListener<TResult> {
   private final Executor OooO00o;
   private final Object OooO0O0 = new Object();
   private OnTaskFailureListener OooO0OO;

   public oo0o0Oo(@NonNull Executor executor, @NonNull OnTaskFailureListener listener) {
      this.OooO00o = executor;
      this.OooO0OO = listener;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      if (!task.OooOOO0() && !task.OooOO0O()) {
         synchronized(this.OooO0O0) {
            if (this.OooO0OO == null) {
               return;
            }
         }
         this.OooO00o.execute(() -> {
            synchronized(this.OooO0O0) {
               if (this.OooO0OO != null) {
                  this.OooO0OO.onFailure(task.OooO());
               }
            }
         });
      }
   }
}
