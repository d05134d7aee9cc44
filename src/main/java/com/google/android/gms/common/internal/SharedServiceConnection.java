/*
 * Shares one binding to the service described by a ServiceBindingKey among many client
 * ServiceConnections. The supervisor creates it, adds and removes clients, and calls bind and
 * unbind; the platform then calls onServiceConnected or onServiceDisconnected, which record the
 * binder and name, relay them to every client and set the state. bind posts a timeout message that
 * SupervisorHandlerCallback handles unless a callback cancels it first. The callbacks hold the
 * supervisor's connections map lock, the same lock the handler takes.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

final class SharedServiceConnection implements ServiceConnection, o00oOoo {

    private final ServiceBindingKey bindingKey;
    /**
     * Keys are the registered connections, but callbacks are relayed to the values, so addClient's
     * second argument is what receives them.
     */
    private final Map<ServiceConnection, ServiceConnection> clients;
    // 1: connected, 2: disconnected, 3: binding
    private int state;
    private boolean bound;
    @Nullable
    private IBinder binder;
    private ComponentName componentName;
    final ServiceBindingSupervisorImpl supervisor;

    public SharedServiceConnection(ServiceBindingSupervisorImpl owner, ServiceBindingKey clientKey) {
        this.supervisor = owner;
        this.bindingKey = clientKey;
        clients = new HashMap<>();
        // Starts in state 2 and stays there until bind starts one.
        state = 2;
    }

    public final boolean hasNoClients() {
        return clients.isEmpty();
    }

    public final void addClient(ServiceConnection conn, ServiceConnection key, String address) {
        clients.put(conn, key);
    }

    public final void removeClient(ServiceConnection conn, String address) {
        clients.remove(conn);
    }

    public final void bind(String action, @Nullable Executor executor) {
        // State 3 is set before binding because the timeout handler acts only while the state is
        // still 3.
        state = 3;
        bound = ServiceBindingSupervisorImpl.getConnectionTracker(supervisor).zza(ServiceBindingSupervisorImpl.getContext(supervisor), action, bindingKey.getBindIntent(ServiceBindingSupervisorImpl.getContext(supervisor)), this, bindingKey.getBindFlags(), executor);
        if(bound) {
            // schedule the timeout for the connection callback
            Message msg = ServiceBindingSupervisorImpl.getHandler(supervisor).obtainMessage(1, bindingKey);
            ServiceBindingSupervisorImpl.getHandler(supervisor).sendMessageDelayed(msg, ServiceBindingSupervisorImpl.getBindTimeout(supervisor));
        } else {
            // A failed bind falls back to 2, and any IllegalArgumentException from the unbind is
            // swallowed, so the failure shows only as false from isBound.
            state = 2;
            try {
                ServiceBindingSupervisorImpl.getConnectionTracker(supervisor).unbindService(ServiceBindingSupervisorImpl.getContext(supervisor), this);
            } catch(IllegalArgumentException ias) {
                // ignored
            }
        }
    }

    public final void unbind(String address) {
        // The pending timeout for this key is cancelled before the binding is released, and bound
        // and state are reset so isBound and getState report it unbound.
        ServiceBindingSupervisorImpl.getHandler(supervisor).removeMessages(1, bindingKey);
        ServiceBindingSupervisorImpl.getConnectionTracker(supervisor).unbindService(ServiceBindingSupervisorImpl.getContext(supervisor), this);
        bound = false;
        state = 2;
    }

    public final boolean hasClient(ServiceConnection conn) {
        return clients.containsKey(conn);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized(ServiceBindingSupervisorImpl.getConnections(supervisor)) {
            // A timeout message already taken off the queue blocks on this lock and then finds
            // state 1, so it does nothing.
            ServiceBindingSupervisorImpl.getHandler(supervisor).removeMessages(1, bindingKey);
            binder = service;
            componentName = name;
            ServiceConnection c;
            // The loop calls onServiceConnected on each client value with the same name and
            // binder; state becomes 1 only after all of them have been told.
            for(Iterator k = clients.values().iterator(); k.hasNext(); c.onServiceConnected(name, service))
                c = (ServiceConnection)k.next();

            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(ServiceBindingSupervisorImpl.getConnections(supervisor)) {
            ServiceBindingSupervisorImpl.getHandler(supervisor).removeMessages(1, bindingKey);
            // The binder is cleared but the name is kept, so getComponentName still reports the component.
            binder = null;
            componentName = name;
            ServiceConnection c;
            for(Iterator key = clients.values().iterator(); key.hasNext(); c.onServiceDisconnected(name))
                c = (ServiceConnection)key.next();

            state = 2;
        }
    }

    public final int getState() {
        return state;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    @Nullable
    public final IBinder getBinder() {
        return binder;
    }

    public final boolean isBound() {
        // True only after a bind call the tracker accepted, and false again after unbind.
        return bound;
    }
}
