package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Oooo000 {
   /**
    * Blocking wait. A task that is already complete returns without attaching anything.
    */
   public static <TResult> TResult OooO00o(@NonNull OooOOOO<TResult> task) throws ExecutionException, InterruptedException {
      com.google.android.gms.common.internal.Preconditions.checkNotMainThread();
      com.google.android.gms.common.internal.Preconditions.checkNotNull(task, "Task must not be null");
      if (task.OooOO0o()) {
         return OooO0o0(task);
      } else {
         // Blocks until one of the attached listeners fires.
         AwaitLatch latch = new AwaitLatch(null);
         // If the task completes between the check and this call, the listeners still fire,
         // because adding a listener to a complete task flushes it immediately.
         OooO0o(task, latch);
         latch.await();
         return OooO0o0(task);
      }
   }

   @NonNull
   public static <TResult> OooOOOO<TResult> OooO0O0() {
      o0000<TResult> task = new o0000<>();
      task.OooOOo0();
      return task;
   }

   @NonNull
   public static <TResult> OooOOOO<TResult> OooO0OO(@NonNull Exception e) {
      o0000<TResult> task = new o0000<>();
      task.OooOOOO(e);
      return task;
   }

   @NonNull
   public static <TResult> OooOOOO<TResult> OooO0Oo(TResult result) {
      o0000<TResult> task = new o0000<>();
      task.OooOOOo(result);
      return task;
   }

   /**
    * Attaches the same object for success, failure and cancellation, so exactly one of them fires.
    * The inline executor runs it on the completing thread.
    */
   private static <T> void OooO0o(OooOOOO<T> task, CombinedTaskListener<? super T> combinedTaskListener) {
      Executor executor = DefaultExecutors.IMMEDIATE;
      task.OooO0oO(executor, combinedTaskListener);
      task.OooO0o0(executor, combinedTaskListener);
      task.OooO00o(executor, combinedTaskListener);
   }

   /**
    * Success returns the result; cancellation becomes CancellationException; any other outcome
    * wraps the stored exception in ExecutionException.
    */
   private static <TResult> TResult OooO0o0(@NonNull OooOOOO<TResult> task) throws ExecutionException {
      if (task.OooOOO0()) {
         return task.OooOO0();
      } else if (task.OooOO0O()) {
         throw new CancellationException("Task is already canceled");
      } else {
         throw new ExecutionException(task.OooO());
      }
   }
}
