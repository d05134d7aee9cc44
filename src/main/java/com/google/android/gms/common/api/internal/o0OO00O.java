/*
 * On sign-out completion, posts an o0Oo0oo for the held oo0o0Oo to the handler from OooO.OooOOo
 * instead of running it inline.
 */
package com.google.android.gms.common.api.internal;

final class o0OO00O implements com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks {
    final oo0o0Oo OooO00o;

    @Override
    public final void onSignOutComplete() {
        OooO.OooOOo(this.OooO00o.Oooo).post(new o0Oo0oo(this));
    }

    o0OO00O(oo0o0Oo connection) {
        this.OooO00o = connection;
    }
}
