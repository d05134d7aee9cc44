package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.tasks.internal.os.handler.main.MainLooperHandler;

/**
 * Posts each command to a handler built on the main looper, so commands run later on the main
 * thread, in post order.
 */
final class o0000Ooo implements Executor {
   private final Handler OooOooO = new MainLooperHandler(Looper.getMainLooper());

   public o0000Ooo() {
   }

   @Override
   public final void execute(@NonNull Runnable command) {
      this.OooOooO.post(command);
   }
}
