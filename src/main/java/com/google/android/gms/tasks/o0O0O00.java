package com.google.android.gms.tasks;

final class o0O0O00 implements Runnable {
   final o000OOo OooOooo;
   final OooOOOO OooOooO;

   o0O0O00(o000OOo dispatcher, OooOOOO task) {
      this.OooOooo = dispatcher;
      this.OooOooO = task;
   }

   @Override
   public final void run() {
      Object lock = o000OOo.OooO0OO(this.OooOooo);
      // Checked again under the lock because the check at dispatch time was made under a lock
      // released before this ran. onSuccess is called while the lock is held.
      synchronized(lock) {
         if (o000OOo.OooO00o(this.OooOooo) != null) {
            o000OOo.OooO00o(this.OooOooo).onSuccess(this.OooOooO.OooOO0());
         }
      }
   }
}
