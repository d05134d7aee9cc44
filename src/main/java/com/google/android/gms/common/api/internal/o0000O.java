/*
 * Runs a sign-in client for the scopes in ClientSettings and reports the outcome to an o000OO
 * receiver. OooOoo disconnects any previous client, builds a new one on the handler's looper, and
 * stores the receiver. It then either connects or, with no scopes, posts o0000O0 to report a
 * failure. On connect, OooO0OO calls receiveApi with this coordinator. Responses arrive on a
 * binder thread, and onSignInResponse posts them through o0000O0O to the handler, where OooOoo0
 * unpacks them. OooOoo must run before any client callback, since the callbacks read Oooo0_2 and
 * Oooo0O0.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.signin.client.SignInApi;
import app.signin.client.SignInClient;
import app.signin.client.SignInOptions;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class o0000O extends com.google.android.gms.signin.internal.BaseSignInCallbacks
        implements OooO0o_2, com.google.android.gms.common.api.OooO {
    /**
     * Default builder taken by the constructor for every instance.
     */
    private static final com.google.android.gms.common.api.OooO00o.OooO00o_2<? extends SignInClient, SignInOptions> Oooo0OO = SignInApi.CLIENT_BUILDER;

    private final com.google.android.gms.common.internal.OooO Oooo00o;
    private final Context OooOooO;
    private final com.google.android.gms.common.api.OooO00o.OooO00o_2<? extends SignInClient, SignInOptions> Oooo000;
    private final Handler OooOooo;
    private final Set<Scope> Oooo00O;
    /**
     * Current client, replaced on each OooOoo call.
     */
    private SignInClient Oooo0_2;
    /**
     * Receiver set by OooOoo and read by every reporting path.
     */
    private o000OO Oooo0O0;

    @WorkerThread
    public o0000O(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.ClientSettings clientSettings) {
        com.google.android.gms.common.api.OooO00o.OooO00o_2<? extends SignInClient, SignInOptions> clientBuilder = Oooo0OO;
        OooOooO = context;
        OooOooo = handler;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        Oooo00o = clientSettings;
        // Scopes are read once at construction. A null or empty set makes OooOoo skip connecting.
        Oooo00O = clientSettings.OooO0o0();
        Oooo000 = clientBuilder;
    }

    @Override
    @BinderThread
    public final void onSignInResponse(zak signInResponse) {
        // The response is handled on the handler's thread
        OooOooo.post(new o0000O0O(this, signInResponse));
    }

    @WorkerThread
    public final void OooOoo(o000OO resolveCallbacks) {
        SignInClient client = Oooo0_2;
        if (client != null) {
            client.disconnect();
        }
        Oooo00o.OooO(System.identityHashCode(this));
        com.google.android.gms.common.api.OooO00o.OooO00o_2<? extends SignInClient, SignInOptions> clientBuilder = Oooo000;
        Context context = OooOooO;
        Looper looper = OooOooo.getLooper();
        com.google.android.gms.common.internal.OooO settings = Oooo00o;
        Oooo0_2 = clientBuilder.OooO00o(context, looper, settings, settings.OooO0o(), this, this);
        // Set after the client is built. The posted no-scope runnable reads it later on the
        // handler thread.
        Oooo0O0 = resolveCallbacks;
        if (Oooo00O != null && !Oooo00O.isEmpty()) {
            Oooo0_2.connect();
        } else {
            // Without scopes there is nothing to sign in for
            OooOooo.post(new o0000O0(this));
        }
    }

    /**
     * Disconnects the current client, if any, but keeps the reference, so the next OooOoo
     * disconnects it again before replacing it.
     */
    public final void OooOooO() {
        SignInClient client = Oooo0_2;
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    @WorkerThread
    public final void OooO0OO(@Nullable Bundle bundle) {
        Oooo0_2.receiveApi(this);
    }

    @Override
    @WorkerThread
    public final void onConnectionSuspended(int cause) {
        // A suspension only disconnects the client. Nothing is reported to the receiver.
        Oooo0_2.disconnect();
    }

    @Override
    @WorkerThread
    public final void OooO0Oo(@NonNull ConnectionResult result) {
        // Connection failures go straight to the receiver, and the client is not disconnected
        // here.
        Oooo0O0.OooO0OO(result);
    }

    /**
     * Runs on the handler's thread. The outer result is checked first; only on success is the
     * nested resolve-account result examined.
     */
    static void OooOoo0(o0000O coordinator, zak signInResponse) {
        ConnectionResult connectionResult = signInResponse.OooO0o();
        if (connectionResult.isSuccess()) {
            zav result = signInResponse.OooO0oo();
            // A successful response must carry the nested result.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(result);
            zav resolveAccountResponse = result;
            ConnectionResult result2 = result.OooO0o();
            // An outer success with an inner failure is logged through Log.wtf and reported to the
            // receiver as the inner failure.
            if (!result2.isSuccess()) {
                String valueOf = String.valueOf(result2);
                String.valueOf(valueOf).length();
                Exception exception = new Exception();
                Log.wtf("SignInCoordinator",
                        "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(valueOf)), exception);
                coordinator.Oooo0O0.OooO0OO(result2);
                coordinator.Oooo0_2.disconnect();
                return;
            }
            // On full success the receiver gets the account accessor from the nested result
            // together with this coordinator's scopes.
            coordinator.Oooo0O0.OooO0O0(resolveAccountResponse.OooO0oo(), coordinator.Oooo00O);
        } else {
            coordinator.Oooo0O0.OooO0OO(connectionResult);
        }
        // The client is disconnected after every response, whether it was reported as a success or
        // a failure.
        coordinator.Oooo0_2.disconnect();
    }

    /**
     * Gives o0000O0 access to the private receiver.
     */
    static o000OO OooOoOO(o0000O coordinator) {
        return coordinator.Oooo0O0;
    }
}
