/*
 * Base client that joins a BaseGmsClient to an Api client interface. The constructors pull the
 * account and all requested scopes from ClientSettings and adapt the connection callbacks. They
 * store the scopes only after a subclass hook has vetted them. Most OooO* overrides forward one
 * Api client call to the matching BaseGmsClient method, while OooO0o0 exposes the stored scopes
 * only when sign-in is required.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class OooOO0<T extends IInterface> extends BaseGmsClient<T> implements com.google.android.gms.common.api.OooO00o.OooOO0 {
    @Nullable
    private final Account Ooooo00;
    /**
     * Scopes as returned by OooooOo; getScopes returns them whatever the sign-in state.
     */
    private final Set<Scope> OoooOoo;

    @Deprecated
    protected OooOO0(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings settings, @NonNull com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, @NonNull com.google.android.gms.common.api.OooO listener) {
        // Casts the two listeners to the internal callback types and delegates, so the arguments
        // must already implement those types or a ClassCastException is thrown.
        this(context, looper, i, settings, (com.google.android.gms.common.api.internal.ConnectionCallbacks) callbacks, (com.google.android.gms.common.api.internal.OnConnectionFailedListener) listener);
    }

    /**
     * Gives OooooOO the scopes before they are stored. Its return value must be a subset of set,
     * and is returned.
     */
    private final Set<Scope> OooooOo(@NonNull Set<Scope> set) {
        Set<Scope> validated = OooooOO(set);
        // For example, if set holds scopes A and B and OooooOO returns A alone, the check passes;
        // returning A and C throws because C is not in set.
        for (Scope scope : validated) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return validated;
    }

    @Override
    @Nullable
    public final Account getAccount() {
        return this.Ooooo00;
    }

    @Override
    @Nullable
    protected final Executor getBindServiceExecutor() {
        return null;
    }

    @Override
    @NonNull
    protected final Set<Scope> getScopes() {
        return this.OoooOoo;
    }

    @Override
    @NonNull
    public Set<Scope> OooO0o0() {
        // For example, when requiresSignIn is false an empty set is returned even if scopes were
        // requested.
        return OooO0OO() ? this.OoooOoo : Collections.emptySet();
    }

    /**
     * Hook for subclasses; the default keeps every requested scope. An override may drop scopes
     * but not add any, since OooooOo rejects additions.
     */
    @NonNull
    protected Set<Scope> OooooOO(@NonNull Set<Scope> set) {
        return set;
    }

    protected OooOO0(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings settings, @NonNull com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, @NonNull com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
        // Uses the process-wide manager from GmsClientSupervisor.getInstance for this context.
        this(context, looper, GmsClientSupervisor.getInstance(context), com.google.android.gms.common.GoogleApiAvailability.getInstance(), i, settings, Preconditions.checkNotNull(callbacks), Preconditions.checkNotNull(listener));
    }

    protected OooOO0(@NonNull Context context, @NonNull Looper looper, @NonNull GmsClientSupervisor manager, @NonNull com.google.android.gms.common.GoogleApiAvailability availability, int i, @NonNull ClientSettings settings, @Nullable com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, @Nullable com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
        // Each listener is wrapped in an adapter only when it is non-null. The six-argument
        // constructor checks both for null first, so nulls can only arrive through a direct call
        // to this one.
        super(context, looper, manager, availability, i, callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks), listener == null ? null : new zai(listener), settings.zac());
        this.Ooooo00 = settings.getAccount();
        Set<Scope> scopes = settings.getAllRequestedScopes();
        // Runs before the field is set, so an exception from the check aborts construction.
        // The set returned by the check is stored.
        this.OoooOoo = OooooOo(scopes);
    }

    // The Api client members under the names the served BaseGmsClient gives them.
    @Override
    public boolean OooO() {
        return requiresGooglePlayServices();
    }

    @Override
    public void OooO00o(@NonNull String tag) {
        disconnect(tag);
    }

    @Override
    public boolean OooO0OO() {
        return requiresSignIn();
    }

    @Override
    public void OooO0O0(@NonNull ConnectionProgressReportCallbacks callbacks) {
        connect(callbacks);
    }

    @Override
    public int OooO0oO() {
        return getMinApkVersion();
    }

    @Override
    @NonNull
    public String OooO0oo() {
        return getEndpointPackageName();
    }

    @Override
    @Nullable
    public String OooOOO0() {
        return getLastDisconnectMessage();
    }

    @Override
    public void OooO0o(@Nullable IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {
        getRemoteService(accountAccessor, scopes);
    }

    @Override
    public void OooOO0(@NonNull SignOutCallbacks callbacks) {
        onUserSignOut(callbacks);
    }

    @Override
    @NonNull
    public Feature[] OooOO0o() {
        return getAvailableFeatures();
    }
}
