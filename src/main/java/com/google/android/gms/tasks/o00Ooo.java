package com.google.android.gms.tasks;

final class o00Ooo implements Runnable {
   final oo000o OooOooo;
   final OooOOOO OooOooO;

   o00Ooo(oo000o continuation, OooOOOO task) {
      this.OooOooo = continuation;
      this.OooOooO = task;
   }

   @Override
   public final void run() {
      OooOOOO continuationResult;
      try {
         // The function gets the antecedent task, not its result, so it runs whatever the
         // antecedent's outcome.
         continuationResult = (OooOOOO)oo000o.OooO0OO(this.OooOooo).then(this.OooOooO);
      } catch (RuntimeExecutionException e) {
         // Unwraps the original exception when it is an Exception. Failures thrown here go
         // straight to the chained task.
         if (e.getCause() instanceof Exception) {
            oo000o.OooO0Oo(this.OooOooo).OooOOOO((Exception)e.getCause());
            return;
         }

         oo000o.OooO0Oo(this.OooOooo).OooOOOO((Exception)e);
         return;
      } catch (Exception e) {
         oo000o.OooO0Oo(this.OooOooo).OooOOOO(e);
         return;
      }

      // A null task from the function becomes a NullPointerException failure.
      if (continuationResult == null) {
         NullPointerException exception = new NullPointerException("Continuation returned null");
         this.OooOooo.onFailure((Exception)exception);
         return;
      }

      // Forwards every outcome of the returned task, running inline on the completing thread.
      continuationResult.OooO0oO(DefaultExecutors.IMMEDIATE, this.OooOooo);
      continuationResult.OooO0o0(DefaultExecutors.IMMEDIATE, this.OooOooo);
      continuationResult.OooO00o(DefaultExecutors.IMMEDIATE, this.OooOooo);
   }
}
