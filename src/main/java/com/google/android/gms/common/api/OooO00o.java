/*
 * Pairs an API name with the builder that makes its clients, and declares the nested option,
 * client and key types they share. The constructor takes a builder and key bound to the same
 * client type C, so a mismatched pair fails to compile. It rejects a null builder or key but
 * stores only the name and the builder. Builders must override OooO0O0, because the base version
 * throws and the deprecated OooO00o forwards into it.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;

import java.util.Set;

/**
 * Holds an API's name together with the builder that creates its clients.
 *
 * @param <O> the API specific options
 */
public final class OooO00o<O extends OooO00o.OooO0o_2> {

    public abstract static class OooO<T extends OooO0O0, O> {
    }

    public static class OooO0OO<C extends OooO0O0> {
    }

    public abstract static class OooO00o_2<T extends OooOO0, O> extends OooO<T, O> {

        /** Older entry point; forwards to the newer builder method. */
        @Deprecated
        @NonNull
        public T OooO00o(@NonNull Context context, @NonNull Looper looper, @NonNull com.google.android.gms.common.internal.ClientSettings gmsClient, @NonNull O options, @NonNull com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, @NonNull com.google.android.gms.common.api.OooO onConnectionFailedListener) {
            // This compiles because OooO extends the internal OnConnectionFailedListener, so the
            // old listener type can be passed straight through.
            return OooO0O0(context, looper, gmsClient, options, connectionCallbacks, onConnectionFailedListener);
        }

        @NonNull
        public T OooO0O0(@NonNull Context context, @NonNull Looper looper, @NonNull com.google.android.gms.common.internal.ClientSettings gmsClient, @NonNull O options, @NonNull com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, @NonNull com.google.android.gms.common.api.internal.OnConnectionFailedListener onConnectionFailedListener) {
            // Throws for any builder that does not override this, and so also for calls made
            // through the deprecated OooO00o.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public interface OooO0o_2 extends Api.ApiOptions {
        /**
         * Option sets that may name a signed-in account; the account may be null.
         */
        interface OooO0O0 extends OooO0o_2 {
            @Nullable
            GoogleSignInAccount OooO0o0();
        }

        /**
         * Option sets that must supply a non-null Account.
         */
        interface OooO00o_2 extends OooO0o_2 {
            @NonNull
            Account OooO00o();
        }
    }

    /**
     * Typed client key; its C must match the builder's client type in the constructor.
     */
    public static final class OooOO0O<C extends OooOO0> extends OooO0OO<C> {
    }

    /**
     * Contract each built client must meet, covering connection state, disconnect, sign-out,
     * scopes and features.
     */
    public interface OooOO0 extends OooO0O0 {
        boolean OooO();

        void OooO00o(@NonNull String tag);

        boolean OooO0OO();

        void disconnect();

        void OooO0O0(@NonNull com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        int OooO0oO();

        boolean isConnected();

        @NonNull
        String OooO0oo();

        boolean isConnecting();

        @Nullable
        String OooOOO0();

        void OooO0o(@Nullable com.google.android.gms.common.internal.IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes);

        void OooOO0(@NonNull com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callbacks);

        @NonNull
        Feature[] OooOO0o();

        @NonNull
        Set<Scope> OooO0o0();
    }

    public interface OooO0O0 {
    }

    private final String OooO0O0;
    private final OooO00o_2<?, O> OooO00o;

    /**
     * Creates an API from its name, its client builder and the key that belongs to that builder.
     */
    public <C extends OooOO0> OooO00o(@NonNull String name, @NonNull OooO00o_2<C, O> clientBuilder, @NonNull OooOO0O<C> clientKey) {
        // A null builder or key throws here, before any field is assigned.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        // The key is only checked; its type parameter does its work at compile time and it is not
        // kept.
        this.OooO0O0 = name;
        this.OooO00o = clientBuilder;
    }

    @NonNull
    public final OooO00o_2<?, O> OooO00o() {
        return this.OooO00o;
    }

    @NonNull
    public final String OooO0O0() {
        return this.OooO0O0;
    }

}
