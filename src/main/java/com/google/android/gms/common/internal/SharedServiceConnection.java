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

/**
 * Shares one service bind per key among many client connections and forwards connect and
 * disconnect callbacks to each registered one.
 */
final class SharedServiceConnection implements ServiceConnection, o00oOoo {

    private final ServiceBindingKey Oooo00o;
    private final Map<ServiceConnection, ServiceConnection> OooOooO;
    // 1: connected, 2: disconnected, 3: binding
    private int OooOooo;
    private boolean Oooo000;
    @Nullable
    private IBinder Oooo00O;
    private ComponentName Oooo0;
    final ServiceBindingSupervisorImpl Oooo0O0;

    public SharedServiceConnection(ServiceBindingSupervisorImpl owner, ServiceBindingKey clientKey) {
        this.Oooo0O0 = owner;
        this.Oooo00o = clientKey;
        OooOooO = new HashMap<>();
        // Starts in state 2 and stays there until OooO0o0 starts a bind.
        OooOooo = 2;
    }

    public final boolean OooO() {
        return OooOooO.isEmpty();
    }

    public final void OooO0Oo(ServiceConnection conn, ServiceConnection key, String address) {
        OooOooO.put(conn, key);
    }

    public final void OooO0o(ServiceConnection conn, String address) {
        OooOooO.remove(conn);
    }

    public final void OooO0o0(String action, @Nullable Executor executor) {
        // Set to 3 before binding, because the delayed timeout message only acts on a connection
        // still in state 3.
        OooOooo = 3;
        Oooo000 = ServiceBindingSupervisorImpl.OooOO0(Oooo0O0).zza(ServiceBindingSupervisorImpl.OooO0oo(Oooo0O0), action, Oooo00o.OooO0OO(ServiceBindingSupervisorImpl.OooO0oo(Oooo0O0)), this, Oooo00o.OooO00o(), executor);
        if(Oooo000) {
            // schedule the timeout for the connection callback
            Message msg = ServiceBindingSupervisorImpl.OooO(Oooo0O0).obtainMessage(1, Oooo00o);
            ServiceBindingSupervisorImpl.OooO(Oooo0O0).sendMessageDelayed(msg, ServiceBindingSupervisorImpl.OooO0oO(Oooo0O0));
        } else {
            // A failed bind falls back to 2, and any IllegalArgumentException from the unbind is
            // swallowed, so the failure shows only as false from OooOO0.
            OooOooo = 2;
            try {
                ServiceBindingSupervisorImpl.OooOO0(Oooo0O0).unbindService(ServiceBindingSupervisorImpl.OooO0oo(Oooo0O0), this);
            } catch(IllegalArgumentException ias) {
                // ignored
            }
        }
    }

    public final void OooO0oO(String address) {
        // Cancel the pending timeout first so it cannot fire on a connection already unbound.
        ServiceBindingSupervisorImpl.OooO(Oooo0O0).removeMessages(1, Oooo00o);
        ServiceBindingSupervisorImpl.OooOO0(Oooo0O0).unbindService(ServiceBindingSupervisorImpl.OooO0oo(Oooo0O0), this);
        Oooo000 = false;
        OooOooo = 2;
    }

    public final boolean OooO0oo(ServiceConnection conn) {
        return OooOooO.containsKey(conn);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized(ServiceBindingSupervisorImpl.OooOO0O(Oooo0O0)) {
            // The same cancel runs in both callbacks, so a late callback still stops the timeout.
            ServiceBindingSupervisorImpl.OooO(Oooo0O0).removeMessages(1, Oooo00o);
            Oooo00O = service;
            Oooo0 = name;
            ServiceConnection c;
            // Calls each registered map value in turn, under the owner lock.
            for(Iterator k = OooOooO.values().iterator(); k.hasNext(); c.onServiceConnected(name, service))
                c = (ServiceConnection)k.next();

            // State 1 is set only after every client has been told.
            OooOooo = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(ServiceBindingSupervisorImpl.OooOO0O(Oooo0O0)) {
            ServiceBindingSupervisorImpl.OooO(Oooo0O0).removeMessages(1, Oooo00o);
            // The binder is cleared but the name is kept, so OooO0O0 still reports the component.
            Oooo00O = null;
            Oooo0 = name;
            ServiceConnection c;
            for(Iterator key = OooOooO.values().iterator(); key.hasNext(); c.onServiceDisconnected(name))
                c = (ServiceConnection)key.next();

            OooOooo = 2;
        }
    }

    public final int OooO00o() {
        return OooOooo;
    }

    public final ComponentName OooO0O0() {
        return Oooo0;
    }

    @Nullable
    public final IBinder OooO0OO() {
        return Oooo00O;
    }

    public final boolean OooOO0() {
        return Oooo000;
    }
}
