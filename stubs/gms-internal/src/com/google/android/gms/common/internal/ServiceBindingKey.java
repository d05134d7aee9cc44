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
    private final String action;
    @Nullable
    private final String packageName;
    private final int bindFlags;
    private final boolean useDynamicLookup;

    ServiceBindingKey(String action, String packageName, int flags, boolean useDynamicLookup) {
        this.action = Preconditions.checkNotEmpty(action);
        this.packageName = Preconditions.checkNotEmpty(packageName);
        this.bindFlags = flags;
        this.useDynamicLookup = useDynamicLookup;
    }

    int getBindFlags() {
        return bindFlags;
    }

    // The key names no component, only an action and a package.
    @Nullable
    ComponentName getComponentName() {
        return null;
    }

    Intent getBindIntent(Context context) {
        return new Intent(action).setPackage(packageName);
    }

    @Nullable
    String getPackage() {
        return packageName;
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
        return Objects.equal(action, other.action) && Objects.equal(packageName, other.packageName) && bindFlags == other.bindFlags && useDynamicLookup == other.useDynamicLookup;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(action, packageName, bindFlags, useDynamicLookup);
    }

    @Override
    public String toString() {
        return action;
    }
}
