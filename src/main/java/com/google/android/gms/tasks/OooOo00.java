package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Producer side of a task: OooO00o exposes the task, and the other methods complete it.
 */
public class OooOo00<TResult> {
   private final TaskImpl<TResult> OooO00o = new TaskImpl<>();

   /**
    * Cancels the task when the registration's callback fires. A cancel after completion is simply
    * refused.
    */
   public OooOo00(@NonNull TaskCancellationToken registration) {
      registration.addCancellationCallback(new CancelTaskCallback(this));
   }

   public OooOo00() {
   }

   @NonNull
   public BaseTask<TResult> OooO00o() {
      return this.OooO00o;
   }

   /**
    * Throws if the task is already complete; OooO0Oo and OooO0o0 return false instead.
    */
   public void OooO0O0(@NonNull Exception exception) {
      this.OooO00o.setException(exception);
   }

   public void OooO0OO(@Nullable TResult result) {
      this.OooO00o.setResult(result);
   }

   public boolean OooO0Oo(@NonNull Exception exception) {
      return this.OooO00o.trySetException(exception);
   }

   public boolean OooO0o0(@Nullable TResult result) {
      return this.OooO00o.trySetResult(result);
   }

   // Gives the cancellation forwarder access to the backing task.
   static TaskImpl OooO0o(OooOo00 source) {
      return source.OooO00o;
   }
}
