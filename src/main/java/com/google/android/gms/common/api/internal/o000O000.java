/*
 * Ties an o000O0 call to a task. Both failure methods end the task with an exception. OooO0OO runs
 * the subclass's OooO0oo against the manager and turns remote failures into an ApiException
 * carrying a code 19 Status.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

abstract class o000O000<T> extends o00000O0 {
    protected final com.google.android.gms.tasks.TaskCompleter<T> OooO0O0;

    public o000O000(int statusCode, com.google.android.gms.tasks.TaskCompleter<T> taskSource) {
        super(statusCode);
        OooO0O0 = taskSource;
    }

    @Override
    public final void OooO00o(@NonNull Status status) {
        // trySetException leaves a task that is already complete unchanged.
        OooO0O0.trySetException(new ApiException(status));
    }

    protected abstract void OooO0oo(oo0o0Oo<?> manager) throws RemoteException;

    @Override
    public final void OooO0O0(@NonNull Exception exception) {
        OooO0O0.trySetException(exception);
    }

    @Override
    public final void OooO0OO(oo0o0Oo<?> manager) throws DeadObjectException {
        try {
            OooO0oo(manager);
        } catch (DeadObjectException exception) {
            OooO00o(o000O0.OooO0o0(exception));
            throw exception;
        } catch (RemoteException exception2) {
            OooO00o(o000O0.OooO0o0(exception2));
        } catch (RuntimeException exception3) {
            OooO0O0.trySetException(exception3);
        }
    }
}
