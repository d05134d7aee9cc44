// Stand-in for Play services' client supervisor implementation (no file of the slice holds it): the
// ServiceBindingSupervisor that ServiceBindingSupervisor.OooO0O0 builds. It keeps one shared SharedServiceConnection connection per ServiceBindingKey key,
// binds on the first client, and unbinds through the SupervisorHandlerCallback handler once the last client left.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;
import java.util.concurrent.Executor;

final class ServiceBindingSupervisorImpl extends ServiceBindingSupervisor {
    private final HashMap<ServiceBindingKey, SharedServiceConnection> OooO0o = new HashMap<>();
    private final Context OooO0oO;
    private final Handler OooO0oo;
    private final ConnectionTracker OooO;
    // Time a bind may take before its timeout message fires, and the delay of the unbind message.
    private final long OooOO0 = 5000;
    private final long OooOO0O = 5000;

    ServiceBindingSupervisorImpl(Context context, Looper looper) {
        this.OooO0oO = context.getApplicationContext();
        this.OooO0oo = new Handler(looper, new SupervisorHandlerCallback(this, null));
        this.OooO = ConnectionTracker.getInstance();
    }

    static ConnectionTracker OooOO0(ServiceBindingSupervisorImpl owner) {
        return owner.OooO;
    }

    static Context OooO0oo(ServiceBindingSupervisorImpl owner) {
        return owner.OooO0oO;
    }

    static Handler OooO(ServiceBindingSupervisorImpl owner) {
        return owner.OooO0oo;
    }

    static long OooO0oO(ServiceBindingSupervisorImpl owner) {
        return owner.OooOO0;
    }

    static HashMap<ServiceBindingKey, SharedServiceConnection> OooOO0O(ServiceBindingSupervisorImpl owner) {
        return owner.OooO0o;
    }

    @Override
    protected final void OooO0Oo(ServiceBindingKey config, ServiceConnection serviceConnection, String str) {
        Preconditions.checkNotNull(serviceConnection, "no ServiceConnection");
        synchronized (OooO0o) {
            SharedServiceConnection connection = OooO0o.get(config);
            if (connection == null) {
                throw new IllegalStateException("no connection for " + config);
            }
            if (!connection.hasClient(serviceConnection)) {
                throw new IllegalStateException("connection not bound for " + config);
            }
            connection.removeClient(serviceConnection, str);
            if (connection.hasNoClients()) {
                OooO0oo.sendMessageDelayed(OooO0oo.obtainMessage(0, config), OooOO0O);
            }
        }
    }

    @Override
    protected final boolean OooO0o(ServiceBindingKey config, ServiceConnection serviceConnection, String str, @Nullable Executor executor) {
        Preconditions.checkNotNull(serviceConnection, "no ServiceConnection");
        synchronized (OooO0o) {
            SharedServiceConnection connection = OooO0o.get(config);
            if (connection == null) {
                connection = new SharedServiceConnection(this, config);
                connection.addClient(serviceConnection, serviceConnection, str);
                connection.bind(str, executor);
                OooO0o.put(config, connection);
            } else {
                OooO0oo.removeMessages(0, config);
                if (connection.hasClient(serviceConnection)) {
                    throw new IllegalStateException("connection already bound for " + config);
                }
                connection.addClient(serviceConnection, serviceConnection, str);
                int state = connection.getState();
                if (state == 1) {
                    serviceConnection.onServiceConnected(connection.getComponentName(), connection.getBinder());
                } else if (state == 2) {
                    connection.bind(str, executor);
                }
            }
            return connection.isBound();
        }
    }
}
