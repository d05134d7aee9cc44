/*
 * Runnable built from a zzb, one callback and a string key; every threshold check rereads
 * zzb.OooO00o, so hooks run in ascending order up to its value.
 */
package com.google.android.gms.common.api.internal;

// Replays the lifecycle states the host has already reached on a newly added callback.
final class o0O0ooO implements Runnable {
    final zzb Oooo000;
    final LifecycleCallback OooOooO;
    final String OooOooo;

    @Override
    public final void run() {
        // A positive value passes the Bundle stored under the key in zzb.OooO0O0, or null when
        // that is null, to OooO0o; a value of 5 runs all five hooks.
        if (zzb.OooO00o(this.Oooo000) > 0) {
            this.OooOooO.OooO0o(zzb.OooO0O0(this.Oooo000) != null ? zzb.OooO0O0(this.Oooo000).getBundle(this.OooOooo) : null);
        }
        if (zzb.OooO00o(this.Oooo000) >= 2) {
            this.OooOooO.OooOO0();
        }
        if (zzb.OooO00o(this.Oooo000) >= 3) {
            this.OooOooO.OooO0oo();
        }
        if (zzb.OooO00o(this.Oooo000) >= 4) {
            this.OooOooO.OooOO0O();
        }
        if (zzb.OooO00o(this.Oooo000) >= 5) {
            this.OooOooO.OooO0oO();
        }
    }

    o0O0ooO(zzb fragment, LifecycleCallback lifecycleCallback, String key) {
        this.Oooo000 = fragment;
        this.OooOooO = lifecycleCallback;
        this.OooOooo = key;
    }
}
