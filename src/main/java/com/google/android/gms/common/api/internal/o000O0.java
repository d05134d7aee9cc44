/*
 * Abstract call carrying an int fixed at construction. Subclasses define how it fails with a
 * Status or an Exception, how it runs against an oo0o0Oo manager, and OooO0Oo with a
 * PendingResultTracker and a flag.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class o000O0 {
    public final int OooO00o;

    public abstract void OooO00o(@NonNull Status status);

    public abstract void OooO0O0(@NonNull Exception exception);

    public abstract void OooO0OO(oo0o0Oo<?> manager) throws DeadObjectException;

    public abstract void OooO0Oo(@NonNull PendingResultTracker tracker, boolean connected);

    /**
     * Turns a remote exception into a Status with code 19 and the message "SimpleName: message".
     * For example, a DeadObjectException with no message gives "DeadObjectException: null".
     */
    static Status OooO0o0(RemoteException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public o000O0(int statusCode) {
        OooO00o = statusCode;
    }
}
