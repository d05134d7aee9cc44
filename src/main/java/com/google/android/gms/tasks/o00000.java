package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Internal listener that is queued on a task and called with the completed task.
 */
interface o00000<TResult> {
   void OooO0O0(@NonNull OooOOOO<TResult> task);
}
