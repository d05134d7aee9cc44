package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Holds a process-wide manager and handler thread, each created on first use under one lock.
 */
public abstract class ServiceBindingSupervisor {
    /**
     * Private and never changed in this class, so OooO0O0 builds the manager on the main looper.
     */
    private static boolean OooO0o0 = false;
    @Nullable
    static HandlerThread OooO0Oo = null;
    private static int OooO00o_4 = 4225;
    private static final Object OooO0O0 = new Object();
    @Nullable
    private static ServiceBindingSupervisorImpl OooO0OO = null;

    protected abstract void OooO0Oo(ServiceBindingKey config, ServiceConnection serviceConnection, String str);

    protected abstract boolean OooO0o(ServiceBindingKey config, ServiceConnection serviceConnection, String str, @Nullable Executor executor);

    public static int OooO00o() {
        return OooO00o_4;
    }

    public final void OooO0o0(@NonNull String str, @NonNull String str2, int i, @NonNull ServiceConnection serviceConnection, @NonNull String str3, boolean z) {
        OooO0Oo(new ServiceBindingKey(str, str2, i, z), serviceConnection, str3);
    }

    @NonNull
    public static ServiceBindingSupervisor OooO0O0(@NonNull Context context) {
        // The lock ensures that concurrent first callers create only one manager.
        synchronized (OooO0O0) {
            if (OooO0OO == null) {
                // Keeps the application context, so the long-lived manager does not hold an
                // activity.
                OooO0OO = new ServiceBindingSupervisorImpl(context.getApplicationContext(), OooO0o0 ? OooO0OO().getLooper() : context.getMainLooper());
            }
        }
        return OooO0OO;
    }

    @NonNull
    public static HandlerThread OooO0OO() {
        synchronized (OooO0O0) {
            HandlerThread handlerThread2 = OooO0Oo;
            if (handlerThread2 != null) {
                return handlerThread2;
            }
            HandlerThread handlerThread3 = new HandlerThread("GoogleApiHandler", 9);
            OooO0Oo = handlerThread3;
            // Started before it is returned, so getLooper() on the result has a looper to wait
            // for.
            handlerThread3.start();
            return OooO0Oo;
        }
    }
}
