/*
 * Posted by o0OO00O after sign-out: passes the client's class name plus " disconnecting because it
 * was signed out." to OooO00o of oo0o0Oo.OooOo00(connection).
 */
package com.google.android.gms.common.api.internal;

final class o0Oo0oo implements Runnable {
    final o0OO00O OooOooO;

    @Override
    public final void run() {
        oo0o0Oo connection = this.OooOooO.OooO00o;
        oo0o0Oo.OooOo00(connection).OooO00o(String.valueOf(oo0o0Oo.OooOo00(connection).getClass().getName()).concat(" disconnecting because it was signed out."));
    }

    o0Oo0oo(o0OO00O signOutListener) {
        this.OooOooO = signOutListener;
    }
}
