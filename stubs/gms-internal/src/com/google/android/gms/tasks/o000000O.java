// Stand-in for the Play services tasks library's onSuccessTask dispatcher (no file of the slice holds
// it): runs o000000 on the executor for a successful task, passes failure and cancellation on, and
// completes the chained task with the outcome of the task the continuation returns.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class o000000O<TResult, TContinuationResult> implements CombinedTaskListener<TContinuationResult>, QueuedTaskListener<TResult> {
   private final Executor OooO00o;
   private final SuccessTaskContinuation<TResult, TContinuationResult> OooO0O0;
   private final o0000<TContinuationResult> OooO0OO;

   public o000000O(@NonNull Executor executor, @NonNull SuccessTaskContinuation<TResult, TContinuationResult> continuation, @NonNull o0000<TContinuationResult> task) {
      this.OooO00o = executor;
      this.OooO0O0 = continuation;
      this.OooO0OO = task;
   }

   @Override
   public final void onComplete(@NonNull OooOOOO<TResult> task) {
      this.OooO00o.execute(new o000000(this, task));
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

   static SuccessTaskContinuation OooO0OO(o000000O dispatcher) {
      return dispatcher.OooO0O0;
   }
}
