/*
 * Static helpers that build tasks already finished with a result, an exception or cancellation,
 * and let a background thread block until a task ends. await checks the thread and the argument,
 * and returns at once if the task is complete. Otherwise it attaches one latch as success, failure
 * and cancel listener on the immediate executor, waits on it, and then turns the task's outcome
 * into a value or a thrown exception.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
   public static <TResult> TResult await(@NonNull BaseTask<TResult> task) throws ExecutionException, InterruptedException {
      // Waiting on the main thread is rejected up front, since blocking there would stall it.
      com.google.android.gms.common.internal.Preconditions.checkNotMainThread();
      com.google.android.gms.common.internal.Preconditions.checkNotNull(task, "Task must not be null");
      if (task.isComplete()) {
         return getResultOrThrow(task);
      } else {
         // Blocks until one of the attached listeners fires.
         AwaitLatch latch = new AwaitLatch(null);
         addAwaitListeners(task, latch);
         latch.await();
         return getResultOrThrow(task);
      }
   }

   @NonNull
   public static <TResult> BaseTask<TResult> forCanceled() {
      TaskImpl<TResult> task = new TaskImpl<>();
      task.trySetCanceled();
      return task;
   }

   @NonNull
   public static <TResult> BaseTask<TResult> forException(@NonNull Exception e) {
      TaskImpl<TResult> task = new TaskImpl<>();
      task.setException(e);
      return task;
   }

   @NonNull
   public static <TResult> BaseTask<TResult> forResult(TResult result) {
      TaskImpl<TResult> task = new TaskImpl<>();
      task.setResult(result);
      return task;
   }

   /**
    * One listener object is registered three times, so whichever outcome happens reaches that same
    * object.
    */
   private static <T> void addAwaitListeners(BaseTask<T> task, CombinedTaskListener<? super T> combinedTaskListener) {
      Executor executor = DefaultExecutors.IMMEDIATE;
      task.addOnSuccessListener(executor, combinedTaskListener);
      task.addOnFailureListener(executor, combinedTaskListener);
      task.addOnCanceledListener(executor, combinedTaskListener);
   }

   /**
    * Success returns the result; cancellation throws an unchecked CancellationException; any other
    * state wraps the stored exception in ExecutionException, so callers read it through getCause.
    */
   private static <TResult> TResult getResultOrThrow(@NonNull BaseTask<TResult> task) throws ExecutionException {
      if (task.isSuccessful()) {
         return task.getResult();
      } else if (task.isCanceled()) {
         throw new CancellationException("Task is already canceled");
      } else {
         throw new ExecutionException(task.getException());
      }
   }
}
