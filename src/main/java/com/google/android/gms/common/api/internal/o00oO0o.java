/*
 * Implements OooO0OO.OooO00o by sending message code 1, with the boolean boxed as its object, to
 * the handler from OooO.OooOOo.
 */
package com.google.android.gms.common.api.internal;

final class o00oO0o implements OooO0OO.OooO00o {
    final OooO OooO00o;

    @Override
    public final void OooO00o(boolean z) {
        OooO googleApiManager = this.OooO00o;
        OooO.OooOOo(googleApiManager).sendMessage(OooO.OooOOo(googleApiManager).obtainMessage(1, Boolean.valueOf(z)));
    }

    o00oO0o(OooO googleApiManager) {
        this.OooO00o = googleApiManager;
    }
}
