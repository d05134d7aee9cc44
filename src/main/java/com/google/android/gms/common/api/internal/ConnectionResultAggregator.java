/*
 * Collects one ConnectionResult per api key and completes a single task once all of them have
 * arrived. The constructor seeds the keys and sets the counter to the number of distinct keys.
 * Each OooO0O0 call stores a result and message and decrements the counter. At zero, the task
 * fails with an AvailabilityException over all results if any result failed; otherwise it succeeds
 * with the key-to-message map.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultAggregator {
    private ArrayMap<OooO0O0<?>, ConnectionResult> OooO00o;
    private ArrayMap<OooO0O0<?>, String> OooO0O0;
    private com.google.android.gms.tasks.TaskCompleter<Map<OooO0O0<?>, String>> OooO0OO;
    /**
     * Number of results still expected.
     */
    private int OooO0Oo;
    /**
     * Sticky flag, set by any failed result and never reset.
     */
    private boolean OooO0o0;

    /**
     * Starts with a null result for each api's key, so OooO00o() lists the keys to ask and the
     * counter waits for one result per key.
     */
    public ConnectionResultAggregator(Iterable<? extends com.google.android.gms.common.api.OooOO0<?>> apis) {
        OooO00o = new ArrayMap<>();
        OooO0O0 = new ArrayMap<>();
        OooO0OO = new com.google.android.gms.tasks.TaskCompleter<>();
        for (com.google.android.gms.common.api.OooOO0<?> api : apis) {
            OooO00o.put(api.OooO0O0(), null);
        }
        // Counts map keys, not apis. Two apis sharing a key give one entry and a counter of 1.
        OooO0Oo = OooO00o.keySet().size();
    }

    public final Set<OooO0O0<?>> OooO00o() {
        return OooO00o.keySet();
    }

    public final void OooO0O0(OooO0O0<?> apiKey, ConnectionResult connectionResult, @Nullable String errorMessage) {
        OooO00o.put(apiKey, connectionResult);
        OooO0O0.put(apiKey, errorMessage);
        OooO0Oo--;
        if (!connectionResult.isSuccess()) {
            OooO0o0 = true;
        }
        // Completes the task once every pending result has arrived
        if (OooO0Oo == 0) {
            if (OooO0o0) {
                AvailabilityException error = new AvailabilityException(OooO00o);
                OooO0OO.setException(error);
            } else {
                OooO0OO.setResult(OooO0O0);
            }
        }
    }
}
