/*
 * Executor that runs each command at once on the calling thread, without queueing.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class ImmediateExecutor implements Executor {
   @Override
   public final void execute(@NonNull Runnable command) {
      command.run();
   }
}
