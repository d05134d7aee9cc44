package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompleter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultTracker {
    /**
     * Weak keys let results and tasks be collected without explicit removal. A synchronizedMap
     * must be locked by hand while it is iterated or copied.
     */
    private final Map<BasePendingResult<?>, Boolean> OooO00o = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<TaskCompleter<?>, Boolean> OooO0O0 = Collections.synchronizedMap(new WeakHashMap<>());

    // When forced, fails every tracked result and task; otherwise only those tracked with a true flag.
    private final void OooO0o(boolean z, Status status) {
        Map hashMap;
        // Each map is copied under its own lock. A completing task removes itself from OooO0O0
        // through UntrackTaskOnComplete, which would otherwise change the map during iteration.
        synchronized (this.OooO00o) {
            hashMap = new HashMap(this.OooO00o);
        }
        Map hashMap2;
        synchronized (this.OooO0O0) {
            hashMap2 = new HashMap(this.OooO0O0);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompleter) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    /**
     * Non-forced pass: only entries tracked with true are failed, with the manager's sign-out status.
     */
    public final void OooO0Oo() {
        OooO0o(false, GoogleApiManager.zaa);
    }

    /**
     * True while either map still holds an entry.
     */
    final boolean OooO0o0() {
        return (this.OooO00o.isEmpty() && this.OooO0O0.isEmpty()) ? false : true;
    }

    final <TResult> void OooO0O0(TaskCompleter<TResult> taskCompletionSource, boolean z) {
        this.OooO0O0.put(taskCompletionSource, Boolean.valueOf(z));
        // Untracks the task once it completes, whatever the outcome.
        taskCompletionSource.getTask().addOnCompleteListener(new UntrackTaskOnComplete(this, taskCompletionSource));
    }

    /**
     * Only codes 1 and 3 add a cause. For example, i=1 with a null str gives "...was lost due to
     * service disconnection." Everything tracked is then failed with status code 20.
     */
    final void OooO0OO(int i, @Nullable String str) {
        StringBuilder stringBuilder = new StringBuilder("The connection to Google Play services was lost");
        if (i == 1) {
            stringBuilder.append(" due to service disconnection.");
        } else if (i == 3) {
            stringBuilder.append(" due to dead object exception.");
        }
        if (str != null) {
            stringBuilder.append(" Last reason for disconnect: ");
            stringBuilder.append(str);
        }
        OooO0o(true, new Status(20, stringBuilder.toString()));
    }

    static Map OooO00o(PendingResultTracker tracker) {
        return tracker.OooO0O0;
    }
}
