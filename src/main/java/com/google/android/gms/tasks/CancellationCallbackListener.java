/*
 * Adapts a cancellation callback into a success listener: when the token's Void task succeeds,
 * onCanceled is called and the result is ignored.
 */
package com.google.android.gms.tasks;

final class CancellationCallbackListener implements OnSuccessListener {
   final CancellationCallback callback;

   CancellationCallbackListener(TaskCancellationTokenImpl token, CancellationCallback listener) {
      this.callback = listener;
   }

   @Override
   public final void onSuccess(Object result) {
      this.callback.onCanceled();
   }
}
