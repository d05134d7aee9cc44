/*
 * Public callback that receives a task object through its single onComplete method.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnTaskCompleteListener<TResult> {
   void onComplete(@NonNull BaseTask<TResult> task);
}
