/*
 * Cancellation callback that, when fired, tries to cancel the task held by its stored completer.
 */
package com.google.android.gms.tasks;

final class CancelTaskCallback implements CancellationCallback {
   final TaskCompleter source;

   CancelTaskCallback(TaskCompleter source) {
      this.source = source;
   }

   @Override
   public final void onCanceled() {
      TaskCompleter.taskOf(this.source).trySetCanceled();
   }
}
