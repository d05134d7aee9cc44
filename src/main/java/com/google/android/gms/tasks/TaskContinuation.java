/*
 * Turns a whole task, not only its result, into a value; may throw.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface TaskContinuation<T, TContinuationResult> {
   TContinuationResult then(@NonNull BaseTask<T> task) throws Exception;
}
