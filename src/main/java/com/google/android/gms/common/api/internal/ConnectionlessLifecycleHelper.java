/*
 * Ties a set of OooO0O0 keys to an activity's lifecycle fragment and hands itself to an OooO
 * instance. OooOo0 reuses or creates the helper for the activity, adds the key and calls OooO0OO.
 * onStart and onResume repeat that call only while keys exist, onStop always calls OooO0Oo, and
 * the two failure hooks forward to the OooO.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionlessLifecycleHelper extends ConnectionFailureLifecycleCallback {
    private final OooO Oooo0O0;
    private final ArraySet<OooO0O0<?>> Oooo0_2 = new ArraySet<>();

    ConnectionlessLifecycleHelper(LifecycleFragment lifecycleFragment, OooO googleApiManager, com.google.android.gms.common.GoogleApiAvailability availability) {
        super(lifecycleFragment, availability);
        this.Oooo0O0 = googleApiManager;
        // Registering under the same tag that OooOo0 looks up makes later calls for this activity
        // reuse this instance instead of creating another.
        this.mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @MainThread
    public static void OooOo0(Activity activity, OooO googleApiManager, OooO0O0<?> apiKey) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        ConnectionlessLifecycleHelper connectionlessLifecycleHelper = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (connectionlessLifecycleHelper == null) {
            connectionlessLifecycleHelper = new ConnectionlessLifecycleHelper(fragment, googleApiManager, com.google.android.gms.common.GoogleApiAvailability.getInstance());
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        // ArraySet keeps one entry per key, so adding the same key twice changes nothing.
        connectionlessLifecycleHelper.Oooo0_2.add(apiKey);
        googleApiManager.OooO0OO(connectionlessLifecycleHelper);
    }

    private final void OooOo0O() {
        // With no keys yet, start and resume skip the call to OooO0OO.
        if (!this.Oooo0_2.isEmpty()) {
            this.Oooo0O0.OooO0OO(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OooOo0O();
    }

    @Override
    public final void onStart() {
        super.onStart();
        OooOo0O();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.Oooo0O0.OooO0Oo(this);
    }

    @Override
    protected final void OooOOO() {
        this.Oooo0O0.OooO00o();
    }

    @Override
    protected final void OooOOO0(ConnectionResult connectionResult, int i) {
        this.Oooo0O0.Oooo000(connectionResult, i);
    }

    /**
     * Returns the live set itself, not a copy, so callers see and can change its contents.
     */
    final ArraySet<OooO0O0<?>> OooOo00() {
        return this.Oooo0_2;
    }
}
