/*
 * Handles the supervisor's handler messages, each carrying a ServiceBindingKey: what 1 is the bind
 * timeout posted by SharedServiceConnection.bind, and what 0 releases a shared connection once it
 * has no clients. Both cases look up the connection while holding the connections map lock.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class SupervisorHandlerCallback implements Handler.Callback {

    final ServiceBindingSupervisorImpl OooOooO;

    @Override
    public final boolean handleMessage(Message msg) {
        switch(msg.what) {
        case 1: // bind timeout
            synchronized(ServiceBindingSupervisorImpl.getConnections(OooOooO)) {
                ServiceBindingKey key = (ServiceBindingKey) msg.obj;
                SharedServiceConnection connection = ServiceBindingSupervisorImpl.getConnections(OooOooO).get(key);
                // State 3 means no connect callback has arrived yet; a connected or disconnected
                // connection is left alone.
                if(connection != null && connection.getState() == 3) {
                    String s = String.valueOf(key);
                    // 47 is the length of the message prefix, so the builder needs no resize.
                    Log.e("GmsClientSupervisor", (new StringBuilder(47 + String.valueOf(s)
							.length())).append("Timeout waiting for ServiceConnection callback ").append(s).toString(),
							new Exception());
                    // The name falls back from the connection's last name to the key's, then to
                    // the key's package with class "unknown", e.g. package p gives
                    // ComponentName(p, "unknown").
                    ComponentName componentName = connection.getComponentName();
                    if(componentName == null)
                        componentName = key.getComponentName();
                    if(componentName == null) {
                        String s1 = key.getPackage();
                        Preconditions.checkNotNull(s1);
                        componentName = new ComponentName(s1, "unknown");
                    }
                    // This sets state 2 and tells every client the service is gone.
                    connection.onServiceDisconnected(componentName);
                }
            }
            return true;

        case 0: // unbind once no connections remain
            synchronized(ServiceBindingSupervisorImpl.getConnections(OooOooO)) {
                ServiceBindingKey key = (ServiceBindingKey) msg.obj;
                SharedServiceConnection connection = ServiceBindingSupervisorImpl.getConnections(OooOooO).get(key);
                // A connection that gained a client after the message was posted is kept.
                if(connection != null && connection.hasNoClients()) {
                    if(connection.isBound())
                        connection.unbind("GmsClientSupervisor");
                    ServiceBindingSupervisorImpl.getConnections(OooOooO).remove(key);
                }
            }
            return true;
        }
        // Any other what returns false, leaving the message to the Handler itself.
        return false;
    }

    SupervisorHandlerCallback(ServiceBindingSupervisorImpl owner, o00 marker) {
        this.OooOooO = owner;
    }
}
