package com.google.android.gms.tasks;

final class o00oO0o implements Runnable {
   final o0ooOOo OooOooO;

   o00oO0o(o0ooOOo dispatcher) {
      this.OooOooO = dispatcher;
   }

   @Override
   public final void run() {
      Object lock = o0ooOOo.OooO0OO(this.OooOooO);
      // The listener is invoked while this lock is held, and only if one is present.
      synchronized(lock) {
         if (o0ooOOo.OooO00o(this.OooOooO) != null) {
            o0ooOOo.OooO00o(this.OooOooO).onCanceled();
         }
      }
   }
}
