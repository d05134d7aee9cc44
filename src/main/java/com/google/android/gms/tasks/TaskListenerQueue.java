/*
 * Holds the dispatchers waiting on a task and hands each one to onComplete once, in the order they
 * were added, by polling them off an ArrayDeque. Only one caller drains at a time: a concurrent or
 * reentrant flush returns at once, and the running loop picks up listeners added meanwhile.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Listener queue of a task. The queue is created on the first add; flushing marks that a flush is
 * in progress.
 */
final class TaskListenerQueue<TResult> {
   private final Object mLock = new Object();
   @GuardedBy("mLock")
   private Queue<QueuedTaskListener<TResult>> queue;
   @GuardedBy("mLock")
   private boolean flushing;

   public final void add(@NonNull QueuedTaskListener<TResult> listener) {
      synchronized(this.mLock) {
         if (this.queue == null) {
            this.queue = new ArrayDeque<>();
         }

         this.queue.add(listener);
      }
   }

   public final void flush(@NonNull BaseTask<TResult> task) {
      synchronized(this.mLock) {
         if (this.queue == null || this.flushing) {
            return;
         }

         this.flushing = true;
      }

      while(true) {
         QueuedTaskListener<TResult> listener;
         synchronized(this.mLock) {
            listener = this.queue.poll();
            if (listener == null) {
               // flushing is cleared in the same locked block that finds the queue empty, so a
               // later add is drained by its own flush.
               this.flushing = false;
               return;
            }
         }

         // Called without mLock, so a listener may add to this queue; the loop then polls that new
         // listener.
         listener.onComplete(task);
      }
   }
}
