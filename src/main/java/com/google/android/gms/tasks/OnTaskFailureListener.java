/*
 * Public callback that receives the non-null exception a task failed with.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnTaskFailureListener {
   void onFailure(@NonNull Exception exception);
}
