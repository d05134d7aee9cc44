package com.google.android.gms.tasks;

/**
 * Cancels the source's task through the try-variant, so a task that is already complete is left as
 * it is.
 */
final class o00000O implements OooOOO0 {
   final OooOo00 OooO00o;

   o00000O(OooOo00 source) {
      this.OooO00o = source;
   }

   @Override
   public final void OooO00o() {
      OooOo00.OooO0o(this.OooO00o).OooOOo0();
   }
}
