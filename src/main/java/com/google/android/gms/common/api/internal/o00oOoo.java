/*
 * Runnable built from a zzd, one callback and a string key; every check rereads zzd.OooO0oo and
 * calls the callback's hooks in ascending order.
 */
package com.google.android.gms.common.api.internal;

// Replays the lifecycle states the host has already reached on a newly added callback.
final class o00oOoo implements Runnable {
    final zzd Oooo000;
    final LifecycleCallback OooOooO;
    final String OooOooo;

    @Override
    public final void run() {
        // Any positive value calls OooO0o with the Bundle under the key from zzd.OooO, or null if
        // that is null; a value of 3 runs OooO0o, OooOO0 and OooO0oo.
        if (zzd.OooO0oo(this.Oooo000) > 0) {
            this.OooOooO.OooO0o(zzd.OooO(this.Oooo000) != null ? zzd.OooO(this.Oooo000).getBundle(this.OooOooo) : null);
        }
        if (zzd.OooO0oo(this.Oooo000) >= 2) {
            this.OooOooO.OooOO0();
        }
        if (zzd.OooO0oo(this.Oooo000) >= 3) {
            this.OooOooO.OooO0oo();
        }
        if (zzd.OooO0oo(this.Oooo000) >= 4) {
            this.OooOooO.OooOO0O();
        }
        if (zzd.OooO0oo(this.Oooo000) >= 5) {
            this.OooOooO.OooO0oO();
        }
    }

    o00oOoo(zzd fragment, LifecycleCallback lifecycleCallback, String key) {
        this.Oooo000 = fragment;
        this.OooOooO = lifecycleCallback;
        this.OooOooo = key;
    }
}
