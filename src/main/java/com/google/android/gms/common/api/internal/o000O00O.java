/*
 * A call, built with code 4, that removes the registration stored under a ListenerKey in the
 * manager's map and completes a Boolean task. OooO0o and OooO0oO answer from the stored entry's
 * OooO00o field, giving false and null when the key has no entry.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public final class o000O00O extends o000O000<Boolean> {
    public final ListenerKey<?> OooO0OO;

    @Override
    public final boolean OooO0o(oo0o0Oo<?> manager) {
        o0000oo registrationHolder = manager.OooOo0o().get(OooO0OO);
        if (registrationHolder == null) {
            return false;
        }
        return registrationHolder.OooO00o.OooO0Oo();
    }

    @Override
    @Nullable
    public final Feature[] OooO0oO(oo0o0Oo<?> manager) {
        o0000oo registrationHolder = manager.OooOo0o().get(OooO0OO);
        if (registrationHolder == null) {
            return null;
        }
        return registrationHolder.OooO00o.OooO0O0();
    }

    @Override
    public final void OooO0oo(oo0o0Oo<?> manager) throws RemoteException {
        // The entry is removed before use, so a second call with the same key finds nothing and
        // completes the task with FALSE.
        o0000oo registrationHolder = manager.OooOo0o().remove(OooO0OO);
        if (registrationHolder == null) {
            OooO0O0.trySetResult(Boolean.FALSE);
            return;
        }
        // The task completer is handed to the entry's OooO0O0 field, and this method sets no
        // result itself on this path.
        registrationHolder.OooO0O0.OooO00o(manager.OooOo0(), OooO0O0);
        registrationHolder.OooO00o.OooO00o();
    }

    /**
     * Does nothing for this call.
     */
    @Override
    public final void OooO0Oo(@NonNull PendingResultTracker tracker, boolean connected) {
    }

    public o000O00O(ListenerKey<?> listenerKey, com.google.android.gms.tasks.TaskCompleter<Boolean> taskSource) {
        super(4, taskSource);
        OooO0OO = listenerKey;
    }
}
