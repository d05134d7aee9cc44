/*
 * Runs on the executor's thread. Under the dispatcher's lock it checks the listener once more and
 * passes it task.getResult(), which returns rather than throws because the dispatcher saw the task
 * succeed.
 */
package com.google.android.gms.tasks;

final class SuccessListenerRunnable implements Runnable {
   final SuccessListenerDispatcher dispatcher;
   final BaseTask task;

   SuccessListenerRunnable(SuccessListenerDispatcher dispatcher, BaseTask task) {
      this.dispatcher = dispatcher;
      this.task = task;
   }

   @Override
   public final void run() {
      Object lock = SuccessListenerDispatcher.lockOf(this.dispatcher);
      synchronized(lock) {
         if (SuccessListenerDispatcher.listenerOf(this.dispatcher) != null) {
            SuccessListenerDispatcher.listenerOf(this.dispatcher).onSuccess(this.task.getResult());
         }
      }
   }
}
