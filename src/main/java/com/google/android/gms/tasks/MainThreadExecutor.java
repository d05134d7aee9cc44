/*
 * Executor that posts each command to a handler bound to the main looper, so the command runs
 * later on the main thread instead of the caller's thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.tasks.internal.os.handler.main.MainLooperHandler;

final class MainThreadExecutor implements Executor {
   private final Handler handler = new MainLooperHandler(Looper.getMainLooper());

   public MainThreadExecutor() {
   }

   @Override
   public final void execute(@NonNull Runnable command) {
      this.handler.post(command);
   }
}
