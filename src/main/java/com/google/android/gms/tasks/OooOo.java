package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * OooO00o posts each command to the main looper. OooO0O0 runs it immediately, so its listeners run
 * on whichever thread completes the task.
 */
public final class OooOo {
   @NonNull
   public static final Executor OooO00o = new o0000Ooo();
   static final Executor OooO0O0 = new o00000OO();
}
