package com.google.android.gms.tasks;

/**
 * Cancels the source's task through the try-variant, so a task that is already complete is left as
 * it is.
 */
final class CancelTaskCallback implements CancellationCallback {
   final OooOo00 source;

   CancelTaskCallback(OooOo00 source) {
      this.source = source;
   }

   @Override
   public final void onCanceled() {
      OooOo00.OooO0o(this.source).trySetCanceled();
   }
}
