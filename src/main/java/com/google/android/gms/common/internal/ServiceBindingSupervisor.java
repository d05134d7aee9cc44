/*
 * Process-wide supervisor for binding and unbinding service connections. Subclasses implement the
 * two abstract operations, and unbindService packs its two strings, int and boolean into a
 * ServiceBindingKey before it delegates. getInstance lazily creates a single
 * ServiceBindingSupervisorImpl under a shared lock, and getHandlerThread lazily starts one
 * background thread under the same lock.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class ServiceBindingSupervisor {
    /**
     * Private and never changed in this class, so getInstance builds the manager on the main looper.
     */
    private static boolean useHandlerThread = false;
    @Nullable
    static HandlerThread handlerThread = null;
    private static int defaultBindFlags = 4225;
    private static final Object LOCK = new Object();
    @Nullable
    private static ServiceBindingSupervisorImpl instance = null;

    protected abstract void unbindServiceConnection(ServiceBindingKey config, ServiceConnection serviceConnection, String str);

    protected abstract boolean bindServiceConnection(ServiceBindingKey config, ServiceConnection serviceConnection, String str, @Nullable Executor executor);

    public static int getDefaultBindFlags() {
        return defaultBindFlags;
    }

    public final void unbindService(@NonNull String str, @NonNull String str2, int i, @NonNull ServiceConnection serviceConnection, @NonNull String str3, boolean z) {
        unbindServiceConnection(new ServiceBindingKey(str, str2, i, z), serviceConnection, str3);
    }

    @NonNull
    public static ServiceBindingSupervisor getInstance(@NonNull Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Uses the application context, so the singleton keeps no reference to the
                // passed-in context; later calls ignore their context argument.
                instance = new ServiceBindingSupervisorImpl(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }
        return instance;
    }

    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (LOCK) {
            HandlerThread handlerThread2 = handlerThread;
            if (handlerThread2 != null) {
                return handlerThread2;
            }
            // The thread is started before it is returned, so callers can take its looper at once,
            // and later calls return the same thread.
            HandlerThread handlerThread3 = new HandlerThread("GoogleApiHandler", 9);
            handlerThread = handlerThread3;
            handlerThread3.start();
            return handlerThread;
        }
    }
}
