/*
 * Once a tracked task completes, removes its TaskCompleter from the tracker's task map, whatever
 * the outcome; PendingResultTracker attaches one such listener to each task it tracks.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnTaskCompleteListener;
import com.google.android.gms.tasks.BaseTask;
import com.google.android.gms.tasks.TaskCompleter;

final class UntrackTaskOnComplete implements OnTaskCompleteListener {
    final TaskCompleter OooO00o;
    final PendingResultTracker OooO0O0;

    @Override
    public final void onComplete(@NonNull BaseTask task) {
        // Goes through the synchronized map, which OooO0o copies under its lock before iterating.
        PendingResultTracker.OooO00o(this.OooO0O0).remove(this.OooO00o);
    }

    UntrackTaskOnComplete(PendingResultTracker tracker, TaskCompleter taskCompletionSource) {
        this.OooO0O0 = tracker;
        this.OooO00o = taskCompletionSource;
    }
}
