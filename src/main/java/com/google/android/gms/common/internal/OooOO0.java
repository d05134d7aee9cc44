package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Client base that keeps the account and scopes from settings, with a hook for subclasses to see
 * the scopes.
 */
public abstract class OooOO0<T extends IInterface> extends OooO0o_2<T> implements com.google.android.gms.common.api.OooO00o.OooOO0 {
    @Nullable
    private final Account Ooooo00;
    private final Set<Scope> OoooOoo;

    @Deprecated
    protected OooOO0(@NonNull Context context, @NonNull Looper looper, int i, @NonNull com.google.android.gms.common.internal.OooO settings, @NonNull com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, @NonNull com.google.android.gms.common.api.OooO listener) {
        // Adapts the older callback types by casting. An object that does not implement the
        // internal types throws ClassCastException.
        this(context, looper, i, settings, (com.google.android.gms.common.api.internal.OooO0o_2) callbacks, (com.google.android.gms.common.api.internal.OooOOOO) listener);
    }

    /**
     * Gives OooooOO the scopes before they are stored. Its return value is not used, and set is
     * returned as it came in.
     */
    private final Set<Scope> OooooOo(@NonNull Set<Scope> set) {
        OooooOO(set);
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return set;
    }

    @Override
    @Nullable
    public final Account OooOOo0() {
        return this.Ooooo00;
    }

    @Override
    @Nullable
    protected final Executor OooOOoo() {
        return null;
    }

    @Override
    @NonNull
    protected final Set<Scope> OooOoO0() {
        return this.OoooOoo;
    }

    @Override
    @NonNull
    public Set<Scope> OooO0o0() {
        // Scopes are reported only while OooO0OO() is true. Otherwise an immutable empty set is
        // returned.
        return OooO0OO() ? this.OoooOoo : Collections.emptySet();
    }

    /**
     * Override point for subclasses. The default accepts the scopes as given.
     */
    @NonNull
    protected Set<Scope> OooooOO(@NonNull Set<Scope> set) {
        return set;
    }

    protected OooOO0(@NonNull Context context, @NonNull Looper looper, int i, @NonNull com.google.android.gms.common.internal.OooO settings, @NonNull com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, @NonNull com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
        // Uses the process-wide manager from OooOO0O.OooO0O0 for this context.
        this(context, looper, OooOO0O.OooO0O0(context), com.google.android.gms.common.OooO00o.OooOOO0(), i, settings, (com.google.android.gms.common.api.internal.OooO0o_2) Preconditions.checkNotNull(callbacks), (com.google.android.gms.common.api.internal.OooOOOO) Preconditions.checkNotNull(listener));
    }

    protected OooOO0(@NonNull Context context, @NonNull Looper looper, @NonNull OooOO0O manager, @NonNull com.google.android.gms.common.OooO00o availability, int i, @NonNull com.google.android.gms.common.internal.OooO settings, @Nullable com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, @Nullable com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
        // A null callbacks or listener is passed on as null instead of being wrapped.
        super(context, looper, manager, availability, i, callbacks == null ? null : new o000OOo(callbacks), listener == null ? null : new o000000(listener), settings.OooO0oo());
        this.Ooooo00 = settings.OooO00o();
        Set<Scope> scopes = settings.OooO0OO();
        // Runs before the field is set, so an exception from the check aborts construction.
        OooooOo(scopes);
        // The set returned by settings is stored as is.
        this.OoooOoo = scopes;
    }
}
