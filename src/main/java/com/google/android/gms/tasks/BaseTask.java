/*
 * An abstract asynchronous result that callers can query for state (complete, successful,
 * canceled), result and exception. Success and failure listeners can be added with or without an
 * Executor, and each add returns a BaseTask so calls can be chained. The completion, cancellation
 * and continuation methods have default bodies, so a subclass only has to implement the abstract
 * queries and listener methods.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Base task type. The methods with bodies throw UnsupportedOperationException, so a subclass
 * supports them only by overriding them; TaskImpl overrides all of them.
 */
public abstract class BaseTask<TResult> {
   @Nullable
   public abstract Exception getException();

   public abstract TResult getResult();

   public abstract boolean isCanceled();

   public abstract boolean isComplete();

   public abstract boolean isSuccessful();

   @NonNull
   public abstract BaseTask<TResult> addOnFailureListener(@NonNull OnTaskFailureListener listener);

   @NonNull
   public abstract BaseTask<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener);

   /**
    * Unlike the overloads without an Executor, these take the Executor the listener is to run on.
    */
   @NonNull
   public abstract BaseTask<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnTaskFailureListener listener);

   @NonNull
   public abstract BaseTask<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

   @NonNull
   public BaseTask<TResult> addOnCompleteListener(@NonNull OnTaskCompleteListener<TResult> listener) {
      throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
   }

   @NonNull
   public BaseTask<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnTaskCompleteListener<TResult> listener) {
      throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
   }

   @NonNull
   public BaseTask<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
      throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
   }

   /**
    * Chains a continuation that maps this task's success to a task with a new result type,
    * TContinuationResult.
    */
   @NonNull
   public <TContinuationResult> BaseTask<TContinuationResult> onSuccessTask(@NonNull Executor executor, @NonNull SuccessTaskContinuation<TResult, TContinuationResult> continuation) {
      throw new UnsupportedOperationException("onSuccessTask is not implemented");
   }

   /**
    * The continuation itself returns a BaseTask, and that task's result type becomes the type of
    * the returned task.
    */
   @NonNull
   public <TContinuationResult> BaseTask<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull TaskContinuation<TResult, BaseTask<TContinuationResult>> continuationFunction) {
      throw new UnsupportedOperationException("continueWithTask is not implemented");
   }
}
