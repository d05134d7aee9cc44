// Stand-in for the Play services tasks library's onSuccessTask dispatcher (no file of the slice holds
// it): runs OnSuccessTaskRunnable on the executor for a successful task, passes failure and
// cancellation on, and completes the chained task with the outcome of the task the continuation
// returns.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class OnSuccessTaskDispatcher<TResult, TContinuationResult> implements CombinedTaskListener<TContinuationResult>, QueuedTaskListener<TResult> {
   private final Executor executor;
   private final SuccessTaskContinuation<TResult, TContinuationResult> continuation;
   private final TaskImpl<TContinuationResult> continuationTask;

   public OnSuccessTaskDispatcher(@NonNull Executor executor, @NonNull SuccessTaskContinuation<TResult, TContinuationResult> continuation, @NonNull TaskImpl<TContinuationResult> task) {
      this.executor = executor;
      this.continuation = continuation;
      this.continuationTask = task;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      this.executor.execute(new OnSuccessTaskRunnable(this, task));
   }

   @Override
   public final void onSuccess(TContinuationResult result) {
      this.continuationTask.setResult(result);
   }

   @Override
   public final void onFailure(@NonNull Exception exception) {
      this.continuationTask.setException(exception);
   }

   @Override
   public final void onCanceled() {
      this.continuationTask.trySetCanceled();
   }

   static SuccessTaskContinuation continuationOf(OnSuccessTaskDispatcher dispatcher) {
      return dispatcher.continuation;
   }
}
