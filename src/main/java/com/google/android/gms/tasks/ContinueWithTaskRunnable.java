/*
 * Runs a continuation on its executor and links the task it returns to the continuation's own
 * result task. If the continuation throws, that result task fails at once. Otherwise the
 * dispatcher is registered on the returned task as its success, failure and cancel listener, and
 * those listeners run on the immediate executor.
 */
package com.google.android.gms.tasks;

final class ContinueWithTaskRunnable implements Runnable {
   final ContinueWithTaskDispatcher dispatcher;
   final BaseTask task;

   ContinueWithTaskRunnable(ContinueWithTaskDispatcher dispatcher, BaseTask task) {
      this.dispatcher = dispatcher;
      this.task = task;
   }

   @Override
   public final void run() {
      BaseTask continuationResult;
      try {
         continuationResult = (BaseTask)ContinueWithTaskDispatcher.continuationOf(this.dispatcher).then(this.task);
      } catch (RuntimeExecutionException e) {
         // getResult wraps a failed task's exception in RuntimeExecutionException. Unwrapping it
         // here gives the result task the original exception. The wrapper itself is used only when
         // its cause is not an Exception.
         if (e.getCause() instanceof Exception) {
            ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).setException((Exception)e.getCause());
            return;
         }

         ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).setException((Exception)e);
         return;
      } catch (Exception e) {
         ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).setException(e);
         return;
      }

      // A null task could not take listeners, so the failure is reported through the dispatcher's
      // onFailure instead.
      if (continuationResult == null) {
         NullPointerException exception = new NullPointerException("Continuation returned null");
         this.dispatcher.onFailure((Exception)exception);
         return;
      }

      continuationResult.addOnSuccessListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.addOnFailureListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.addOnCanceledListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
   }
}
