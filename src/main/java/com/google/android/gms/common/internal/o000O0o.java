/*
 * Receives the GmsCallbacksStub callbacks for one client and id. onPostInitComplete forwards the
 * status, binder and bundle to the client with the stored id, then drops the client, so each
 * instance delivers one result; OooOOO0 first hands its info to the client and then takes the same
 * path.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class o000O0o extends GmsCallbacksStub {

    @Nullable
    private OooO0o_2 OooOooO;
    private final int OooOooo;

    public o000O0o(@NonNull OooO0o_2 client, int clientId) {
        this.OooOooO = client;
        this.OooOooo = clientId;
    }

    @Override
    @BinderThread
    public final void OooOO0o(int statusCode, @Nullable Bundle data) {
        // The call is logged with a stack trace and otherwise ignored; the client is not touched.
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
    }

    @Override
    @BinderThread
    public final void OooOOO0(int statusCode, @NonNull IBinder binder, @NonNull zzj info) {
        OooO0o_2 client = this.OooOooO;
        // A null client means a result was already delivered, so checkNotNull throws instead of
        // forwarding a second one.
        Preconditions.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        Preconditions.checkNotNull(info);
        // Connection info goes to the client first; onPostInitComplete then forwards the result and clears
        // the reference.
        OooO0o_2.OoooOOo(client, info);
        onPostInitComplete(statusCode, binder, info.OooOooO);
    }

    @Override
    @BinderThread
    public final void onPostInitComplete(int statusCode, @NonNull IBinder service, @Nullable Bundle data) {
        Preconditions.checkNotNull(this.OooOooO, "onPostInitComplete can be called only once per call to getRemoteService");
        this.OooOooO.Oooo0O0(statusCode, service, data, this.OooOooo);
        // Clearing the reference makes any later call fail the check above.
        this.OooOooO = null;
    }
}
