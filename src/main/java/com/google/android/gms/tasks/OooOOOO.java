package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Base task type. The methods with bodies throw UnsupportedOperationException, so a subclass
 * supports them only by overriding them; o0000 overrides all of them.
 */
public abstract class OooOOOO<TResult> {
   @Nullable
   public abstract Exception OooO();

   public abstract TResult OooOO0();

   /**
    * True once the task was canceled.
    */
   public abstract boolean OooOO0O();

   /**
    * True once the task is complete, whatever the outcome.
    */
   public abstract boolean OooOO0o();

   /**
    * True only if the task completed, was not canceled and holds no exception.
    */
   public abstract boolean OooOOO0();

   @NonNull
   public abstract OooOOOO<TResult> OooO0Oo(@NonNull OnTaskFailureListener listener);

   @NonNull
   public abstract OooOOOO<TResult> OooO0o(@NonNull OnSuccessListener<? super TResult> listener);

   @NonNull
   public abstract OooOOOO<TResult> OooO0o0(@NonNull Executor executor, @NonNull OnTaskFailureListener listener);

   @NonNull
   public abstract OooOOOO<TResult> OooO0oO(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

   @NonNull
   public OooOOOO<TResult> OooO0O0(@NonNull OnTaskCompleteListener<TResult> listener) {
      throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
   }

   @NonNull
   public OooOOOO<TResult> OooO0OO(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
   }

   @NonNull
   public OooOOOO<TResult> OooO00o(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
   }

   @NonNull
   public <TContinuationResult> OooOOOO<TContinuationResult> OooOOO(@NonNull Executor executor, @NonNull SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
      throw new UnsupportedOperationException("onSuccessTask is not implemented");
   }

   @NonNull
   public <TContinuationResult> OooOOOO<TContinuationResult> OooO0oo(@NonNull Executor executor, @NonNull TaskContinuation<TResult, OooOOOO<TContinuationResult>> continuationFunction) {
      throw new UnsupportedOperationException("continueWithTask is not implemented");
   }
}
