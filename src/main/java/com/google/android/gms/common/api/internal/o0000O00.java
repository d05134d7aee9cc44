/*
 * Immutable holder grouping an o000O0 call, an int client id and an api object, all fixed at
 * construction.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.OooO0OO;

public final class o0000O00 {
    public final o000O0 OooO00o;
    public final int OooO0O0;
    public final OooO0OO<?> OooO0OO;

    public o0000O00(o000O0 apiCall, int clientId, OooO0OO<?> api) {
        OooO00o = apiCall;
        OooO0O0 = clientId;
        OooO0OO = api;
    }
}
