/*
 * Turns a result into a follow-up task; the return is annotated non-null and it may throw.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface SuccessTaskContinuation<TResult, TContinuationResult> {
   @NonNull
   BaseTask<TContinuationResult> then(TResult result) throws Exception;
}
