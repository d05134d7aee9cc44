package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Called once the task has finished, whatever the outcome was.
 */
public interface OooO<TResult> {
   void onComplete(@NonNull OooOOOO<TResult> task);
}
