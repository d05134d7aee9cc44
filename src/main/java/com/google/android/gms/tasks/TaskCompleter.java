package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Producer side of a task: getTask exposes the task, and the other methods complete it.
 */
public class TaskCompleter<TResult> {
   private final TaskImpl<TResult> task = new TaskImpl<>();

   /**
    * Cancels the task when the registration's callback fires. A cancel after completion is simply
    * refused.
    */
   public TaskCompleter(@NonNull TaskCancellationToken registration) {
      registration.addCancellationCallback(new CancelTaskCallback(this));
   }

   public TaskCompleter() {
   }

   @NonNull
   public BaseTask<TResult> getTask() {
      return this.task;
   }

   /**
    * Throws if the task is already complete; trySetException and trySetResult return false instead.
    */
   public void setException(@NonNull Exception exception) {
      this.task.setException(exception);
   }

   public void setResult(@Nullable TResult result) {
      this.task.setResult(result);
   }

   public boolean trySetException(@NonNull Exception exception) {
      return this.task.trySetException(exception);
   }

   public boolean trySetResult(@Nullable TResult result) {
      return this.task.trySetResult(result);
   }

   // Gives the cancellation forwarder access to the backing task.
   static TaskImpl taskOf(TaskCompleter source) {
      return source.task;
   }
}
