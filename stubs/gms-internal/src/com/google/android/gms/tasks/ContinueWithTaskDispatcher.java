// Stand-in for the Play services tasks library's continueWithTask dispatcher (no file of the slice
// holds it): runs ContinueWithTaskRunnable on the executor and passes the returned task's outcome to
// the chained task.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class ContinueWithTaskDispatcher<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnTaskFailureListener, OnCanceledListener, QueuedTaskListener<TResult> {
   private final Executor executor;
   private final TaskContinuation<TResult, BaseTask<TContinuationResult>> continuation;
   private final TaskImpl<TContinuationResult> continuationTask;

   public ContinueWithTaskDispatcher(@NonNull Executor executor, @NonNull TaskContinuation<TResult, BaseTask<TContinuationResult>> continuation, @NonNull TaskImpl<TContinuationResult> task) {
      this.executor = executor;
      this.continuation = continuation;
      this.continuationTask = task;
   }

   @Override
   public final void onComplete(@NonNull BaseTask<TResult> task) {
      this.executor.execute(new ContinueWithTaskRunnable(this, task));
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

   static TaskContinuation continuationOf(ContinueWithTaskDispatcher dispatcher) {
      return dispatcher.continuation;
   }

   static TaskImpl continuationTaskOf(ContinueWithTaskDispatcher dispatcher) {
      return dispatcher.continuationTask;
   }
}
