// Stand-in for the Play services tasks library's continueWithTask dispatcher (no file of the slice
// holds it): runs o00Ooo on the executor and passes the returned task's outcome to the chained task.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class oo000o<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnTaskFailureListener, OnCanceledListener, QueuedTaskListener<TResult> {
   private final Executor OooO00o;
   private final TaskContinuation<TResult, OooOOOO<TContinuationResult>> OooO0O0;
   private final o0000<TContinuationResult> OooO0OO;

   public oo000o(@NonNull Executor executor, @NonNull TaskContinuation<TResult, OooOOOO<TContinuationResult>> continuation, @NonNull o0000<TContinuationResult> task) {
      this.OooO00o = executor;
      this.OooO0O0 = continuation;
      this.OooO0OO = task;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      this.OooO00o.execute(new o00Ooo(this, task));
   }

   @Override
   public final void onSuccess(TContinuationResult result) {
      this.OooO0OO.OooOOOo(result);
   }

   @Override
   public final void onFailure(@NonNull Exception exception) {
      this.OooO0OO.OooOOOO(exception);
   }

   @Override
   public final void onCanceled() {
      this.OooO0OO.OooOOo0();
   }

   static TaskContinuation OooO0OO(oo000o dispatcher) {
      return dispatcher.OooO0O0;
   }

   static o0000 OooO0Oo(oo000o dispatcher) {
      return dispatcher.OooO0OO;
   }
}
