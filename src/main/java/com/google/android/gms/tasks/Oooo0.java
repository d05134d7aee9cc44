package com.google.android.gms.tasks;

/**
 * Success listener that ignores the result and runs the callback.
 */
final class Oooo0 implements OnSuccessListener {
   final CancellationCallback OooO00o;

   Oooo0(o00Oo0 token, CancellationCallback listener) {
      this.OooO00o = listener;
   }

   @Override
   public final void onSuccess(Object result) {
      this.OooO00o.onCanceled();
   }
}
