/*
 * Package-private callback with the same onComplete shape as the public listener.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

interface QueuedTaskListener<TResult> {
   void onComplete(@NonNull BaseTask<TResult> task);
}
