// Stand-in for Play services' service-binding key (no file of the slice holds it): the action,
// package, bind flags and lookup flag that ServiceBindingSupervisor.unbindService names a service by; ServiceBindingSupervisorImpl keeps one
// shared SharedServiceConnection connection per equal key.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

final class ServiceBindingKey {
    @Nullable
    private final String OooO00o;
    @Nullable
    private final String OooO0O0;
    private final int OooO0OO;
    private final boolean OooO0Oo;

    ServiceBindingKey(String action, String packageName, int flags, boolean useDynamicLookup) {
        this.OooO00o = Preconditions.checkNotEmpty(action);
        this.OooO0O0 = Preconditions.checkNotEmpty(packageName);
        this.OooO0OO = flags;
        this.OooO0Oo = useDynamicLookup;
    }

    int OooO00o() {
        return OooO0OO;
    }

    // The key names no component, only an action and a package.
    @Nullable
    ComponentName OooO0O0() {
        return null;
    }

    Intent OooO0OO(Context context) {
        return new Intent(OooO00o).setPackage(OooO0O0);
    }

    @Nullable
    String OooO0Oo() {
        return OooO0O0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceBindingKey)) {
            return false;
        }
        ServiceBindingKey other = (ServiceBindingKey) obj;
        return Objects.equal(OooO00o, other.OooO00o) && Objects.equal(OooO0O0, other.OooO0O0) && OooO0OO == other.OooO0OO && OooO0Oo == other.OooO0Oo;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(OooO00o, OooO0O0, OooO0OO, OooO0Oo);
    }

    @Override
    public String toString() {
        return OooO00o;
    }
}
