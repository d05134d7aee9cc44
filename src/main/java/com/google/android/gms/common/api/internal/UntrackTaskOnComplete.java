package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnTaskCompleteListener;
import com.google.android.gms.tasks.BaseTask;
import com.google.android.gms.tasks.OooOo00;

final class UntrackTaskOnComplete implements OnTaskCompleteListener {
    final OooOo00 OooO00o;
    final PendingResultTracker OooO0O0;

    @Override
    public final void onComplete(@NonNull BaseTask task) {
        PendingResultTracker.OooO00o(this.OooO0O0).remove(this.OooO00o);
    }

    UntrackTaskOnComplete(PendingResultTracker tracker, OooOo00 taskCompletionSource) {
        this.OooO0O0 = tracker;
        this.OooO00o = taskCompletionSource;
    }
}
