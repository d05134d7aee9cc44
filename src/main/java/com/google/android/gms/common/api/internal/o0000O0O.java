/*
 * Carries a sign-in response from the binder thread to o0000O's handler. There, run passes it to
 * o0000O.OooOoo0, which reports the outcome and disconnects the client.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zak;

final class o0000O0O implements Runnable {
    final o0000O OooOooo;
    final zak OooOooO;

    @Override
    public final void run() {
        o0000O.OooOoo0(OooOooo, OooOooO);
    }

    o0000O0O(o0000O coordinator, zak signInResult) {
        OooOooo = coordinator;
        OooOooO = signInResult;
    }
}
