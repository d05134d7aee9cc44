package com.google.android.gms.tasks;

/**
 * Cancels the source's task through the try-variant, so a task that is already complete is left as
 * it is.
 */
final class o00000O implements CancellationCallback {
   final OooOo00 OooO00o;

   o00000O(OooOo00 source) {
      this.OooO00o = source;
   }

   @Override
   public final void onCanceled() {
      OooOo00.OooO0o(this.OooO00o).OooOOo0();
   }
}
