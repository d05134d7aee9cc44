package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

final class o000000 implements Runnable {
   final o000000O OooOooo;
   final OooOOOO OooOooO;

   o000000(o000000O wrapper, OooOOOO task) {
      this.OooOooo = wrapper;
      this.OooOooO = task;
   }

   @Override
   public final void run() {
      OooOOOO continuationResult;
      try {
         // OooOO0 rethrows the antecedent's failure as RuntimeExecutionException and its
         // cancellation as CancellationException, so both land in the handlers below.
         continuationResult = o000000O.OooO0OO(this.OooOooo).then(this.OooOooO.OooOO0());
      } catch (RuntimeExecutionException e) {
         // Unwraps the original exception. If the cause is not an Exception, the wrapper itself is
         // reported.
         if (e.getCause() instanceof Exception) {
            this.OooOooo.onFailure((Exception)e.getCause());
            return;
         }

         this.OooOooo.onFailure((Exception)e);
         return;
      } catch (CancellationException e) {
         this.OooOooo.onCanceled();
         return;
      } catch (Exception e) {
         this.OooOooo.onFailure(e);
         return;
      }

      // A null task from the continuation becomes a NullPointerException failure.
      if (continuationResult == null) {
         NullPointerException exception = new NullPointerException("Continuation returned null");
         this.OooOooo.onFailure((Exception)exception);
         return;
      }

      // The wrapper listens for all three outcomes of the returned task and runs inline on the
      // thread that completes it.
      continuationResult.OooO0oO(DefaultExecutors.IMMEDIATE, this.OooOooo);
      continuationResult.OooO0o0(DefaultExecutors.IMMEDIATE, this.OooOooo);
      continuationResult.OooO00o(DefaultExecutors.IMMEDIATE, this.OooOooo);
   }
}
