/*
 * Posted by o0000O.OooOoo when there are no scopes. On the handler thread, it reports a
 * ConnectionResult with code 4 to the coordinator's receiver.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

final class o0000O0 implements Runnable {
    final o0000O OooOooO;

    @Override
    public final void run() {
        o0000O.OooOoOO(OooOooO).OooO0OO(new ConnectionResult(4));
    }

    o0000O0(o0000O coordinator) {
        OooOooO = coordinator;
    }
}
