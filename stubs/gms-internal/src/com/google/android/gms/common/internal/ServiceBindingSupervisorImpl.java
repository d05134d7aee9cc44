// Stand-in for Play services' client supervisor implementation (no file of the slice holds it): the
// ServiceBindingSupervisor that ServiceBindingSupervisor.getInstance builds. It keeps one shared SharedServiceConnection connection per ServiceBindingKey key,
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
    private final HashMap<ServiceBindingKey, SharedServiceConnection> connections = new HashMap<>();
    private final Context context;
    private final Handler handler;
    private final ConnectionTracker connectionTracker;
    // Time a bind may take before its timeout message fires, and the delay of the unbind message.
    private final long bindTimeout = 5000;
    private final long unbindDelay = 5000;

    ServiceBindingSupervisorImpl(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, new SupervisorHandlerCallback(this, null));
        this.connectionTracker = ConnectionTracker.getInstance();
    }

    static ConnectionTracker getConnectionTracker(ServiceBindingSupervisorImpl owner) {
        return owner.connectionTracker;
    }

    static Context getContext(ServiceBindingSupervisorImpl owner) {
        return owner.context;
    }

    static Handler getHandler(ServiceBindingSupervisorImpl owner) {
        return owner.handler;
    }

    static long getBindTimeout(ServiceBindingSupervisorImpl owner) {
        return owner.bindTimeout;
    }

    static HashMap<ServiceBindingKey, SharedServiceConnection> getConnections(ServiceBindingSupervisorImpl owner) {
        return owner.connections;
    }

    @Override
    protected final void unbindServiceConnection(ServiceBindingKey config, ServiceConnection serviceConnection, String str) {
        Preconditions.checkNotNull(serviceConnection, "no ServiceConnection");
        synchronized (connections) {
            SharedServiceConnection connection = connections.get(config);
            if (connection == null) {
                throw new IllegalStateException("no connection for " + config);
            }
            if (!connection.hasClient(serviceConnection)) {
                throw new IllegalStateException("connection not bound for " + config);
            }
            connection.removeClient(serviceConnection, str);
            if (connection.hasNoClients()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, config), unbindDelay);
            }
        }
    }

    @Override
    protected final boolean bindServiceConnection(ServiceBindingKey config, ServiceConnection serviceConnection, String str, @Nullable Executor executor) {
        Preconditions.checkNotNull(serviceConnection, "no ServiceConnection");
        synchronized (connections) {
            SharedServiceConnection connection = connections.get(config);
            if (connection == null) {
                connection = new SharedServiceConnection(this, config);
                connection.addClient(serviceConnection, serviceConnection, str);
                connection.bind(str, executor);
                connections.put(config, connection);
            } else {
                handler.removeMessages(0, config);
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
