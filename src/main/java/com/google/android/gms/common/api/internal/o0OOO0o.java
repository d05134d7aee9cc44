/*
 * Runnable that calls oo0o0Oo.OooOoO with the connection and int captured at construction.
 */
package com.google.android.gms.common.api.internal;

final class o0OOO0o implements Runnable {
    final oo0o0Oo OooOooo;
    final int OooOooO;

    @Override
    public final void run() {
        oo0o0Oo.OooOoO(this.OooOooo, this.OooOooO);
    }

    o0OOO0o(oo0o0Oo connection, int i) {
        this.OooOooo = connection;
        this.OooOooO = i;
    }
}
