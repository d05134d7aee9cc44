package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Listener queue of a task. The queue is created on the first add; OooO0OO marks that a flush is
 * in progress.
 */
final class o00000O0<TResult> {
   private final Object OooO00o = new Object();
   @GuardedBy("mLock")
   private Queue<o00000<TResult>> OooO0O0;
   @GuardedBy("mLock")
   private boolean OooO0OO;

   public final void OooO00o(@NonNull o00000<TResult> listener) {
      synchronized(this.OooO00o) {
         if (this.OooO0O0 == null) {
            this.OooO0O0 = new ArrayDeque<>();
         }

         this.OooO0O0.add(listener);
      }
   }

   public final void OooO0O0(@NonNull OooOOOO<TResult> task) {
      synchronized(this.OooO00o) {
         // With no listeners, or with another thread already draining, there is nothing to do.
         // That drain also picks up listeners added meanwhile.
         if (this.OooO0O0 == null || this.OooO0OO) {
            return;
         }

         this.OooO0OO = true;
      }

      while(true) {
         o00000<TResult> listener;
         synchronized(this.OooO00o) {
            // Taking each listener under the lock, and clearing the flag when the queue is empty,
            // keeps any listener from being lost or run twice.
            listener = this.OooO0O0.poll();
            if (listener == null) {
               this.OooO0OO = false;
               return;
            }
         }

         // Called outside the lock, so a listener that adds another listener does not deadlock.
         listener.OooO0O0(task);
      }
   }
}
