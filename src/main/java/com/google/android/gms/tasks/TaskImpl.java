/*
 * Stores the single outcome of a task, which is a result, an exception or a cancellation, and runs
 * listeners through a TaskListenerQueue. The set and trySet methods write the outcome under mLock
 * and then flush the queue. Each add method, continueWithTask and onSuccessTask enqueue a
 * dispatcher and flush only when the task is already complete. A listener added before completion
 * waits for the setter's flush; one added after it is handed over at once. The continuation
 * methods return a fresh TaskImpl that their dispatcher holds.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A task that completes at most once. Result, exception and flags are written under mLock.
 * Listeners are always run outside that lock, so a listener may call back into the task.
 */
final class TaskImpl<TResult> extends BaseTask<TResult> {
   /**
    * A setter sets this and it is never cleared. Every setter checks it first, so the outcome
    * cannot change once written.
    */
   @GuardedBy("mLock")
   private boolean complete;
   /**
    * Volatile because isCanceled reads it without taking the lock.
    */
   private volatile boolean canceled;
   @Nullable
   @GuardedBy("mLock")
   private TResult result;
   @GuardedBy("mLock")
   private Exception exception;
   /**
    * This lock is separate from the queue's own lock, so adding a listener takes only the queue's
    * lock and not this one.
    */
   private final Object mLock = new Object();
   private final TaskListenerQueue<TResult> listenerQueue = new TaskListenerQueue<>();

   @GuardedBy("mLock")
   private final void checkCompleteLocked() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.complete, "Task is not yet complete");
   }

   @GuardedBy("mLock")
   private final void throwIfCanceledLocked() {
      if (this.canceled) {
         throw new CancellationException("Task is already canceled.");
      }
   }

   @GuardedBy("mLock")
   private final void throwIfCompleteLocked() {
      if (this.complete) {
         throw new IllegalStateException("Task is already complete");
      }
   }

   /**
    * complete is read under mLock but the flush runs after release. If the task is not complete
    * yet, the new listener stays queued for the setter's flush.
    */
   private final void flushIfComplete() {
      synchronized(this.mLock) {
         if (!this.complete) {
            return;
         }
      }

      this.listenerQueue.flush(this);
   }

   @Override
   @Nullable
   public final Exception getException() {
      synchronized(this.mLock) {
         Exception exception = this.exception;
         return exception;
      }
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      this.listenerQueue.add(new CanceledListenerDispatcher<>(executor, listener));
      this.flushIfComplete();
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnCompleteListener(@NonNull OnTaskCompleteListener<TResult> listener) {
      // Listeners added without an executor run on the main looper. The failure and success
      // variants below delegate to their executor overloads with the same executor.
      Executor executor = DefaultExecutors.MAIN_THREAD;
      this.listenerQueue.add(new CompleteListenerDispatcher<>(executor, listener));
      this.flushIfComplete();
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      this.listenerQueue.add(new CompleteListenerDispatcher<>(executor, listener));
      this.flushIfComplete();
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnFailureListener(@NonNull OnTaskFailureListener listener) {
      this.addOnFailureListener(DefaultExecutors.MAIN_THREAD, listener);
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
      this.addOnSuccessListener(DefaultExecutors.MAIN_THREAD, listener);
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnTaskFailureListener listener) {
      this.listenerQueue.add(new FailureListenerDispatcher<>(executor, listener));
      this.flushIfComplete();
      return this;
   }

   @Override
   @NonNull
   public final BaseTask<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
      this.listenerQueue.add(new SuccessListenerDispatcher<>(executor, listener));
      this.flushIfComplete();
      return this;
   }

   @Override
   @NonNull
   public final <TContinuationResult> BaseTask<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull TaskContinuation<TResult, BaseTask<TContinuationResult>> continuationFunction) {
      // The new task is returned at once, before this task completes. The dispatcher keeps it so
      // it can complete it later.
      TaskImpl<TContinuationResult> task = new TaskImpl<>();
      this.listenerQueue.add(new ContinueWithTaskDispatcher<>(executor, continuationFunction, task));
      this.flushIfComplete();
      return task;
   }

   @Override
   public final TResult getResult() {
      synchronized(this.mLock) {
         // Order matters. An incomplete task fails the state check. A canceled one throws
         // CancellationException even though result is null. A failed one throws
         // RuntimeExecutionException wrapping the stored exception.
         this.checkCompleteLocked();
         this.throwIfCanceledLocked();
         Exception e = this.exception;
         if (e != null) {
            throw new RuntimeExecutionException(this.exception);
         } else {
            return this.result;
         }
      }
   }

   @Override
   public final boolean isCanceled() {
      // Reads the volatile field without mLock, so it never blocks on a setter.
      return this.canceled;
   }

   @Override
   public final boolean isComplete() {
      synchronized(this.mLock) {
         return this.complete;
      }
   }

   @Override
   @NonNull
   public final <TContinuationResult> BaseTask<TContinuationResult> onSuccessTask(Executor executor, SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
      TaskImpl<TContinuationResult> task = new TaskImpl<>();
      this.listenerQueue.add(new OnSuccessTaskDispatcher<>(executor, continuation, task));
      this.flushIfComplete();
      return task;
   }

   @Override
   public final boolean isSuccessful() {
      synchronized(this.mLock) {
         boolean successful;
         // A null result still counts as success; for example, trySetResult(null) makes this true.
         if (this.complete && !this.canceled && this.exception == null) {
            successful = true;
         } else {
            successful = false;
         }

         return successful;
      }
   }

   /**
    * Throws IllegalStateException if the task is already complete; trySetException is the
    * variant that returns false instead.
    */
   public final void setException(@NonNull Exception exception) {
      // The argument is checked before mLock is taken and before any field changes.
      com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
      synchronized(this.mLock) {
         this.throwIfCompleteLocked();
         // complete and exception are written in one locked block, so no reader sees a completed
         // task without its exception.
         this.complete = true;
         this.exception = exception;
      }

      this.listenerQueue.flush(this);
   }

   public final void setResult(@Nullable TResult result) {
      synchronized(this.mLock) {
         this.throwIfCompleteLocked();
         this.complete = true;
         this.result = result;
      }

      this.listenerQueue.flush(this);
   }

   public final boolean trySetException(@NonNull Exception exception) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
      synchronized(this.mLock) {
         // The first completion wins. For example, after trySetCanceled, trySetException returns
         // false and exception stays null.
         if (this.complete) {
            return false;
         } else {
            this.complete = true;
            this.exception = exception;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }

   public final boolean trySetCanceled() {
      synchronized(this.mLock) {
         if (this.complete) {
            return false;
         } else {
            this.complete = true;
            // canceled is set together with complete while result and exception stay null, so
            // getResult throws CancellationException and isSuccessful is false.
            this.canceled = true;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }

   /**
    * Unlike the exception setters, this accepts a null result.
    */
   public final boolean trySetResult(@Nullable TResult result) {
      synchronized(this.mLock) {
         if (this.complete) {
            return false;
         } else {
            this.complete = true;
            this.result = result;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }
}
