/*
 * Runnable that calls oo0o0Oo.OooOoO0 on the stored connection when run.
 */
package com.google.android.gms.common.api.internal;

final class o0ooOOo implements Runnable {
    final oo0o0Oo OooOooO;

    @Override
    public final void run() {
        oo0o0Oo.OooOoO0(this.OooOooO);
    }

    o0ooOOo(oo0o0Oo connection) {
        this.OooOooO = connection;
    }
}
