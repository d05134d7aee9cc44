package com.google.android.gms.tasks;

final class ContinueWithTaskRunnable implements Runnable {
   final ContinueWithTaskDispatcher dispatcher;
   final OooOOOO task;

   ContinueWithTaskRunnable(ContinueWithTaskDispatcher dispatcher, OooOOOO task) {
      this.dispatcher = dispatcher;
      this.task = task;
   }

   @Override
   public final void run() {
      OooOOOO continuationResult;
      try {
         // The function gets the antecedent task, not its result, so it runs whatever the
         // antecedent's outcome.
         continuationResult = (OooOOOO)ContinueWithTaskDispatcher.continuationOf(this.dispatcher).then(this.task);
      } catch (RuntimeExecutionException e) {
         // Unwraps the original exception when it is an Exception. Failures thrown here go
         // straight to the chained task.
         if (e.getCause() instanceof Exception) {
            ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).OooOOOO((Exception)e.getCause());
            return;
         }

         ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).OooOOOO((Exception)e);
         return;
      } catch (Exception e) {
         ContinueWithTaskDispatcher.continuationTaskOf(this.dispatcher).OooOOOO(e);
         return;
      }

      // A null task from the function becomes a NullPointerException failure.
      if (continuationResult == null) {
         NullPointerException exception = new NullPointerException("Continuation returned null");
         this.dispatcher.onFailure((Exception)exception);
         return;
      }

      // Forwards every outcome of the returned task, running inline on the completing thread.
      continuationResult.OooO0oO(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.OooO0o0(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.OooO00o(DefaultExecutors.IMMEDIATE, this.dispatcher);
   }
}
