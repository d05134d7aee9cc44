package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

final class OnSuccessTaskRunnable implements Runnable {
   final OnSuccessTaskDispatcher dispatcher;
   final BaseTask task;

   OnSuccessTaskRunnable(OnSuccessTaskDispatcher dispatcher, BaseTask task) {
      this.dispatcher = dispatcher;
      this.task = task;
   }

   @Override
   public final void run() {
      BaseTask continuationResult;
      try {
         // getResult rethrows the antecedent's failure as RuntimeExecutionException and its
         // cancellation as CancellationException, so both land in the handlers below.
         continuationResult = OnSuccessTaskDispatcher.continuationOf(this.dispatcher).then(this.task.getResult());
      } catch (RuntimeExecutionException e) {
         // Unwraps the original exception. If the cause is not an Exception, the wrapper itself is
         // reported.
         if (e.getCause() instanceof Exception) {
            this.dispatcher.onFailure((Exception)e.getCause());
            return;
         }

         this.dispatcher.onFailure((Exception)e);
         return;
      } catch (CancellationException e) {
         this.dispatcher.onCanceled();
         return;
      } catch (Exception e) {
         this.dispatcher.onFailure(e);
         return;
      }

      // A null task from the continuation becomes a NullPointerException failure.
      if (continuationResult == null) {
         NullPointerException exception = new NullPointerException("Continuation returned null");
         this.dispatcher.onFailure((Exception)exception);
         return;
      }

      // The dispatcher listens for all three outcomes of the returned task and runs inline on the
      // thread that completes it.
      continuationResult.addOnSuccessListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.addOnFailureListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
      continuationResult.addOnCanceledListener(DefaultExecutors.IMMEDIATE, this.dispatcher);
   }
}
