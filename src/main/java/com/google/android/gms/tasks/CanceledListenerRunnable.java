/*
 * Runs a dispatcher's canceled listener, if one is set, under the dispatcher's lock.
 */
package com.google.android.gms.tasks;

final class CanceledListenerRunnable implements Runnable {
   final CanceledListenerDispatcher dispatcher;

   CanceledListenerRunnable(CanceledListenerDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      Object lock = CanceledListenerDispatcher.lockOf(this.dispatcher);
      // The null check and the call share one hold of the lock, so a listener cleared under that
      // lock is not called.
      synchronized(lock) {
         if (CanceledListenerDispatcher.listenerOf(this.dispatcher) != null) {
            CanceledListenerDispatcher.listenerOf(this.dispatcher).onCanceled();
         }
      }
   }
}
