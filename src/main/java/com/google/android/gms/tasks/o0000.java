package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A task that completes at most once. Result, exception and flags are written under OooO00o.
 * Listeners are always run outside that lock, so a listener may call back into the task.
 */
final class o0000<TResult> extends OooOOOO<TResult> {
   @GuardedBy("mLock")
   private boolean OooO0OO;
   /**
    * Volatile because OooOO0O reads it without taking the lock.
    */
   private volatile boolean OooO0Oo;
   @Nullable
   @GuardedBy("mLock")
   private TResult OooO0o0;
   @GuardedBy("mLock")
   private Exception OooO0o;
   private final Object OooO00o = new Object();
   private final TaskListenerQueue<TResult> listenerQueue = new TaskListenerQueue<>();

   @GuardedBy("mLock")
   private final void OooOo00() {
      com.google.android.gms.common.internal.Preconditions.checkState(this.OooO0OO, "Task is not yet complete");
   }

   @GuardedBy("mLock")
   private final void OooOo0() {
      if (this.OooO0Oo) {
         throw new CancellationException("Task is already canceled.");
      }
   }

   @GuardedBy("mLock")
   private final void OooOo0O() {
      if (this.OooO0OO) {
         throw new IllegalStateException("Task is already complete");
      }
   }

   /**
    * Called after every listener is added, so a listener added after completion still runs. Before
    * completion it is only queued.
    */
   private final void OooOo0o() {
      synchronized(this.OooO00o) {
         if (!this.OooO0OO) {
            return;
         }
      }

      this.listenerQueue.flush(this);
   }

   @Override
   @Nullable
   public final Exception OooO() {
      synchronized(this.OooO00o) {
         Exception exception = this.OooO0o;
         return exception;
      }
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO00o(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      this.listenerQueue.add(new CanceledListenerDispatcher<>(executor, listener));
      this.OooOo0o();
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0O0(@NonNull OnTaskCompleteListener<TResult> listener) {
      Executor executor = DefaultExecutors.MAIN_THREAD;
      this.listenerQueue.add(new CompleteListenerDispatcher<>(executor, listener));
      this.OooOo0o();
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0OO(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      this.listenerQueue.add(new CompleteListenerDispatcher<>(executor, listener));
      this.OooOo0o();
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0Oo(@NonNull OnTaskFailureListener listener) {
      this.OooO0o0(DefaultExecutors.MAIN_THREAD, listener);
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0o(@NonNull OnSuccessListener<? super TResult> listener) {
      this.OooO0oO(DefaultExecutors.MAIN_THREAD, listener);
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0o0(@NonNull Executor executor, @NonNull OnTaskFailureListener listener) {
      this.listenerQueue.add(new FailureListenerDispatcher<>(executor, listener));
      this.OooOo0o();
      return this;
   }

   @Override
   @NonNull
   public final OooOOOO<TResult> OooO0oO(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
      this.listenerQueue.add(new SuccessListenerDispatcher<>(executor, listener));
      this.OooOo0o();
      return this;
   }

   @Override
   @NonNull
   public final <TContinuationResult> OooOOOO<TContinuationResult> OooO0oo(@NonNull Executor executor, @NonNull TaskContinuation<TResult, OooOOOO<TContinuationResult>> continuationFunction) {
      o0000<TContinuationResult> task = new o0000<>();
      this.listenerQueue.add(new ContinueWithTaskDispatcher<>(executor, continuationFunction, task));
      this.OooOo0o();
      return task;
   }

   /**
    * Throws if the task is not complete or was canceled, and wraps a failure in
    * RuntimeExecutionException. A null result is a valid success.
    */
   @Override
   public final TResult OooOO0() {
      synchronized(this.OooO00o) {
         this.OooOo00();
         this.OooOo0();
         Exception e = this.OooO0o;
         if (e != null) {
            throw new RuntimeExecutionException(this.OooO0o);
         } else {
            return this.OooO0o0;
         }
      }
   }

   @Override
   public final boolean OooOO0O() {
      return this.OooO0Oo;
   }

   @Override
   public final boolean OooOO0o() {
      synchronized(this.OooO00o) {
         return this.OooO0OO;
      }
   }

   @Override
   @NonNull
   public final <TContinuationResult> OooOOOO<TContinuationResult> OooOOO(Executor executor, SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
      o0000<TContinuationResult> task = new o0000<>();
      this.listenerQueue.add(new OnSuccessTaskDispatcher<>(executor, continuation, task));
      this.OooOo0o();
      return task;
   }

   @Override
   public final boolean OooOOO0() {
      synchronized(this.OooO00o) {
         boolean successful;
         // Success is judged by the absence of an exception, not by the result, so null counts as
         // success.
         if (this.OooO0OO && !this.OooO0Oo && this.OooO0o == null) {
            successful = true;
         } else {
            successful = false;
         }

         return successful;
      }
   }

   /**
    * Throws IllegalStateException if the task is already complete; OooOOo is the
    * variant that returns false instead.
    */
   public final void OooOOOO(@NonNull Exception exception) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
      synchronized(this.OooO00o) {
         this.OooOo0O();
         this.OooO0OO = true;
         this.OooO0o = exception;
      }

      // Flushed after leaving the lock, so listeners never run while it is held.
      this.listenerQueue.flush(this);
   }

   public final void OooOOOo(@Nullable TResult result) {
      synchronized(this.OooO00o) {
         this.OooOo0O();
         this.OooO0OO = true;
         this.OooO0o0 = result;
      }

      this.listenerQueue.flush(this);
   }

   public final boolean OooOOo(@NonNull Exception exception) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
      synchronized(this.OooO00o) {
         if (this.OooO0OO) {
            return false;
         } else {
            this.OooO0OO = true;
            this.OooO0o = exception;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }

   /**
    * Cancellation marks the task as complete and canceled at once. It returns false if any outcome
    * was already set.
    */
   public final boolean OooOOo0() {
      synchronized(this.OooO00o) {
         if (this.OooO0OO) {
            return false;
         } else {
            this.OooO0OO = true;
            this.OooO0Oo = true;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }

   /**
    * Returns false instead of throwing on a second completion.
    */
   public final boolean OooOOoo(@Nullable TResult result) {
      synchronized(this.OooO00o) {
         if (this.OooO0OO) {
            return false;
         } else {
            this.OooO0OO = true;
            this.OooO0o0 = result;
         }
      }

      this.listenerQueue.flush(this);
      return true;
   }
}
