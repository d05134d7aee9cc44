package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * MAIN_THREAD posts each command to the main looper. IMMEDIATE runs it immediately, so its
 * listeners run on whichever thread completes the task.
 */
public final class DefaultExecutors {
   @NonNull
   public static final Executor MAIN_THREAD = new MainThreadExecutor();
   static final Executor IMMEDIATE = new ImmediateExecutor();
}
