/*
 * Callback interface with a single no-argument method, onCanceled.
 */
package com.google.android.gms.tasks;

public interface CancellationCallback {
   void onCanceled();
}
