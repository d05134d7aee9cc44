/*
 * Handles a connection result for the client it was built with: when both checks on the client
 * hold, it passes 16 to the client and stops; otherwise the result goes to Oooo0o0 and then to
 * Oooo00o.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class o000O00O extends o0000O00 {
    final OooO0o_2 OooO0oO;

    @BinderThread
    public o000O00O(OooO0o_2 client, int code, Bundle bundle) {
        super(client, code, null);
        this.OooO0oO = client;
    }

    @Override
    protected final void OooO0o(ConnectionResult connectionResult) {
        if (OooO0oO.OooOOOo() && OooO0o_2.Ooooo0o(OooO0oO)) {
            OooO0o_2.OoooOo0(OooO0oO, 16);
            return;
        }
        OooO0oO.Oooo0o0.OooO00o(connectionResult);
        OooO0oO.Oooo00o(connectionResult);
    }

    @Override
    protected final boolean OooO0oO() {
        // Success takes the same Oooo0o0 route that failures take in OooO0o, and the method always
        // returns true.
        OooO0oO.Oooo0o0.OooO00o(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
