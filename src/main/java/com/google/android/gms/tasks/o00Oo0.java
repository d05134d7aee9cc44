package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Backed by a Void task: firing the token completes that task, and callbacks are success listeners
 * on it.
 */
final class o00Oo0 extends OooO00o {
   private final o0000<Void> OooO00o = new o0000<>();

   @Override
   @NonNull
   public final OooO00o OooO0O0(@NonNull CancellationCallback callback) {
      // Callbacks run on the main looper. One registered after the token fired still runs, because
      // adding a listener to a complete task flushes it.
      this.OooO00o.OooO0oO(DefaultExecutors.MAIN_THREAD, new Oooo0(this, callback));
      return this;
   }

   public final void OooO0OO() {
      this.OooO00o.OooOOoo((Void)null);
   }

   @Override
   public final boolean OooO00o() {
      return this.OooO00o.OooOO0o();
   }
}
