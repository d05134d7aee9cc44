/*
 * Manages one API client for the manager held in Oooo. It connects the client, queues calls that
 * arrive while the client is not connected or that need a feature it lacks, and runs them once the
 * connection is up. Callbacks that arrive on other threads are reposted to the manager's handler,
 * and the methods that check the handler thread expect all state here to be used only on that
 * thread. Failures go through Oooo00O, which notifies waiting aggregators and then fails queued
 * calls, stores the result or posts a delayed retry. Delayed messages 9, 11, 12, 15, 16 and 19 are
 * posted to that handler, most tagged with the API key or a feature key so they can be removed
 * again.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Acts as the connection callbacks of its own client, because the constructor passes this instance
 * when building it.
 */
public final class oo0o0Oo<O extends com.google.android.gms.common.api.OooO00o.OooO0o_2>
        implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.OooO {
    /**
     * Key of the API, obtained from api.OooO0O0(); it is the object of messages 9, 11 and 12 and
     * is used to match this API in the manager's lookups.
     */
    private final OooO0O0<O> Oooo000_2;
    @NotOnlyInitialized
    private final com.google.android.gms.common.api.OooO00o.OooOO0 OooOooo;
    /**
     * Set while the connection is suspended and messages 9 and 11 may be pending; OooOOO0 clears
     * it and cancels both messages.
     */
    private boolean Oooo0o0;
    final OooO Oooo;
    /**
     * Calls waiting for a connection or a feature; FIFO order is kept when they are flushed.
     */
    private final Queue<o000O0> OooOooO = new LinkedList();
    /**
     * Aggregators waiting for the next connection outcome; each is notified once and then dropped.
     */
    private final Set<ConnectionResultAggregator> Oooo00o = new HashSet();
    private final Map<ListenerKey<?>, o0000oo> Oooo0_2 = new HashMap();
    /**
     * Feature keys for which calls are waiting; each one has pending messages 15 and 16 until
     * OooOoo0 removes it.
     */
    private final List<ApiFeatureKey> Oooo0o = new ArrayList();
    @Nullable
    private ConnectionResult Oooo0oO = null;
    /**
     * Counter incremented by Oooo000 and read through OooOOo.
     */
    private int Oooo0oo = 0;
    private final PendingResultTracker Oooo00O;
    private final int Oooo0O0;
    @Nullable
    private final o0000O Oooo0OO;

    @WorkerThread
    public oo0o0Oo(OooO googleApiManager, com.google.android.gms.common.api.OooO0OO api) {
        this.Oooo = googleApiManager;
        // The client is bound to the manager handler's looper, so its callbacks target the same
        // thread that owns this state.
        com.google.android.gms.common.api.OooO00o.OooOO0 client = api.OooO0oO(OooO.OooOOo(googleApiManager).getLooper(), this);
        this.OooOooo = client;
        this.Oooo000_2 = api.OooO0O0();
        this.Oooo00O = new PendingResultTracker();
        this.Oooo0O0 = api.OooO0o();
        if (client.OooO0OO()) {
            this.Oooo0OO = api.OooO0oo(OooO.OooOOo0(googleApiManager), OooO.OooOOo(googleApiManager));
        } else {
            this.Oooo0OO = null;
        }
    }

    // Runs once the client is connected: re-registers listeners, then flushes queued calls.
    @WorkerThread
    private final void OooO() {
        // Clears any stored failure first, so a call enqueued later is not treated as failed.
        OooOoo();
        OooO0o0(ConnectionResult.RESULT_SUCCESS);
        // Cancels messages 9 and 11 if a suspension had scheduled them.
        OooOOO0();
        Iterator<o0000oo> iterator = this.Oooo0_2.values().iterator();
        while (iterator.hasNext()) {
            o0000oo next = iterator.next();
            // A registration whose features the client lacks is dropped rather than registered.
            if (OooO0O0(next.OooO00o.getRequiredFeatures()) != null) {
                iterator.remove();
            } else {
                try {
                    next.OooO00o.register(this.OooOooo, new com.google.android.gms.tasks.TaskCompleter<>());
                } catch (DeadObjectException e) {
                    // On a dead binder the loop stops at once; the remaining registrations stay in
                    // the map and the client is disconnected.
                    onConnectionSuspended(3);
                    this.OooOooo.OooO00o("DeadObjectException thrown while calling register listener method.");
                    break;
                } catch (RemoteException e) {
                    iterator.remove();
                }
            }
        }
        // Queued calls run only after listeners are registered again, and message 12 is
        // rescheduled last.
        OooO0oo();
        OooOO0O();
    }

    // Returns the first required feature the client lacks or has only in an older version.
    @Nullable
    @WorkerThread
    private final Feature OooO0O0(@Nullable Feature[] featureArr) {
        if (featureArr == null || featureArr.length == 0) {
            return null;
        }
        // A null array from the client is treated as no features, so every required feature is
        // then missing.
        Feature[] availableFeatures = this.OooOooo.OooOO0o();
        if (availableFeatures == null) {
            availableFeatures = new Feature[0];
        }
        // Maps name to version; if the client lists a name twice, the later version wins. Example:
        // available (a,3), required (a,2),(b,1): a passes since 3 >= 2, b is absent, so b is
        // returned.
        ArrayMap arrayMap = new ArrayMap(availableFeatures.length);
        for (Feature feature : availableFeatures) {
            arrayMap.put(feature.getName(), Long.valueOf(feature.getVersion()));
        }
        for (Feature requiredFeature : featureArr) {
            Long version = (Long) arrayMap.get(requiredFeature.getName());
            if (version == null || version.longValue() < requiredFeature.getVersion()) {
                return requiredFeature;
            }
        }
        return null;
    }

    @WorkerThread
    private final void OooO0o(Status status) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        OooO0oO(status, null, false);
    }

    @WorkerThread
    private final void OooO0o0(ConnectionResult connectionResult) {
        // Only a success passes the client's OooO0oo() value; any failure passes null.
        for (ConnectionResultAggregator connectionResultAggregator : this.Oooo00o) {
            connectionResultAggregator.OooO0O0(this.Oooo000_2, connectionResult,
                    com.google.android.gms.common.internal.Objects.equal(connectionResult, ConnectionResult.RESULT_SUCCESS)
                            ? this.OooOooo.OooO0oo() : null);
        }
        // Clearing after notifying means an aggregator must be added again via Oooo0 to hear about
        // a later outcome.
        this.Oooo00o.clear();
    }

    // Fails queued calls with either a status or an exception; with selective set, only calls of type 2.
    @WorkerThread
    private final void OooO0oO(@Nullable Status status, @Nullable Exception exc, boolean selective) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // Exactly one of status and exc must be non-null; both or neither throw.
        if ((status != null) == (exc != null)) {
            throw new IllegalArgumentException("Status XOR exception should be null");
        }
        Iterator<o000O0> iterator = this.OooOooO.iterator();
        while (iterator.hasNext()) {
            o000O0 next = iterator.next();
            // In selective mode only calls whose OooO00o field equals 2 are failed; the others
            // stay queued.
            if (!selective || next.OooO00o == 2) {
                if (status != null) {
                    next.OooO00o(status);
                } else {
                    next.OooO0O0(exc);
                }
                iterator.remove();
            }
        }
    }

    @WorkerThread
    private final void OooO0oo() {
        // Iterates a snapshot so entries can be removed from the queue during the loop.
        ArrayList arrayList = new ArrayList(this.OooOooO);
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            o000O0 apiCall = (o000O0) obj;
            // Stops flushing as soon as the client drops, leaving the rest queued for the next
            // onConnected.
            if (!this.OooOooo.isConnected()) {
                return;
            }
            // Calls that OooOOO reports as still waiting for a feature stay in the queue.
            if (OooOOO(apiCall)) {
                this.OooOooO.remove(apiCall);
            }
        }
    }

    @WorkerThread
    private final void OooOO0(int cause) {
        // Clears the stored failure, marks the suspension, then schedules messages 9 and 11 with
        // their own delays from the manager.
        OooOoo();
        this.Oooo0o0 = true;
        this.Oooo00O.OooO0OO(cause, this.OooOooo.OooOOO0());
        OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 9, this.Oooo000_2), OooO.OooOOO(this.Oooo));
        OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 11, this.Oooo000_2), OooO.OooOOOO(this.Oooo));
        OooO.OooOoO0(this.Oooo).zac();
        // Each registration's OooO0OO runnable is run on suspension.
        for (o0000oo registrationHolder : this.Oooo0_2.values()) {
            registrationHolder.OooO0OO.run();
        }
    }

    private final void OooOO0O() {
        // Removing before posting keeps at most one message 12 pending for this key.
        OooO.OooOOo(this.Oooo).removeMessages(12, this.Oooo000_2);
        OooO.OooOOo(this.Oooo).sendMessageDelayed(OooO.OooOOo(this.Oooo).obtainMessage(12, this.Oooo000_2), OooO.OooOOOo(this.Oooo));
    }

    @WorkerThread
    private final void OooOO0o(o000O0 apiCall) {
        // Gives the call the tracker and the client's OooO0OO() value before running it.
        apiCall.OooO0Oo(this.Oooo00O, Oooo0oo());
        try {
            apiCall.OooO0OO(this);
        } catch (DeadObjectException e) {
            // A dead binder is handled as a suspension with cause 1, then the client is
            // disconnected.
            onConnectionSuspended(1);
            this.OooOooo.OooO00o("DeadObjectException thrown while running ApiCallRunner.");
        }
    }

    // Returns true when the call was handled (run or failed), false when it has to wait.
    @WorkerThread
    private final boolean OooOOO(o000O0 apiCall) {
        if (!(apiCall instanceof o00000O0)) {
            OooOO0o(apiCall);
            return true;
        }
        o00000O0 featureApiCall = (o00000O0) apiCall;
        Feature missingFeature = OooO0O0(featureApiCall.OooO0oO(this));
        if (missingFeature == null) {
            OooOO0o(apiCall);
            return true;
        }
        String name = this.OooOooo.getClass().getName();
        String featureName = missingFeature.getName();
        long featureVersion = missingFeature.getVersion();
        // The capacity is the lengths of the two names plus 77 for the fixed text.
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 77 + String.valueOf(featureName).length());
        sb.append(name);
        sb.append(" could not execute call because it requires feature (");
        sb.append(featureName);
        sb.append(", ");
        sb.append(featureVersion);
        sb.append(").");
        Log.w("GoogleApiManager", sb.toString());
        // Without the manager's OooO0o0 flag, or when the call's OooO0o(this) is false, the call
        // is failed at once and counts as handled.
        if (!OooO.OooO0o0(this.Oooo) || !featureApiCall.OooO0o(this)) {
            featureApiCall.OooO0O0(new UnsupportedApiCallException(missingFeature));
            return true;
        }
        ApiFeatureKey featureKey = new ApiFeatureKey(this.Oooo000_2, missingFeature, null);
        // indexOf uses equals, so a key equal to one already waiting restarts only its message 15
        // delay and does not post message 16 again.
        int indexOf = this.Oooo0o.indexOf(featureKey);
        if (indexOf >= 0) {
            ApiFeatureKey existingKey = this.Oooo0o.get(indexOf);
            OooO.OooOOo(this.Oooo).removeMessages(15, existingKey);
            OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 15, existingKey), OooO.OooOOO(this.Oooo));
            return false;
        }
        this.Oooo0o.add(featureKey);
        OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 15, featureKey), OooO.OooOOO(this.Oooo));
        OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 16, featureKey), OooO.OooOOOO(this.Oooo));
        // A first wait for a feature reports a ConnectionResult with code 2, first to the object
        // behind OooOo0O, otherwise to the manager; the call stays queued either way.
        ConnectionResult connectionResult = new ConnectionResult(2, null);
        if (OooOOOO(connectionResult)) {
            return false;
        }
        this.Oooo.OooO0oO(connectionResult, this.Oooo0O0);
        return false;
    }

    @WorkerThread
    private final void OooOOO0() {
        if (this.Oooo0o0) {
            OooO.OooOOo(this.Oooo).removeMessages(11, this.Oooo000_2);
            OooO.OooOOo(this.Oooo).removeMessages(9, this.Oooo000_2);
            this.Oooo0o0 = false;
        }
    }

    @WorkerThread
    private final boolean OooOOOO(@NonNull ConnectionResult connectionResult) {
        // Holds the shared OooO.OooOoO() lock while checking the manager's OooOo0O object and its
        // key set.
        synchronized (OooO.OooOoO()) {
            // Returns false when there is no such object or this API's key is not in OooOoo0.
            if (OooO.OooOo0O(this.Oooo) == null || !OooO.OooOoo0(this.Oooo).contains(this.Oooo000_2)) {
                return false;
            }
            OooO.OooOo0O(this.Oooo).OooOOoo(connectionResult, this.Oooo0O0);
            return true;
        }
    }

    // Returns true when an idle connection was closed.
    @WorkerThread
    private final boolean OooOOOo(boolean reschedule) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // Only a connected client with no listener registrations can be closed as idle.
        if (this.OooOooo.isConnected() && this.Oooo0_2.size() == 0) {
            // When the tracker's OooO0o0() is true the connection is kept and, if asked, message
            // 12 is posted again.
            if (this.Oooo00O.OooO0o0()) {
                if (reschedule) {
                    OooOO0O();
                }
                return false;
            }
            this.OooOooo.OooO00o("Timing out service connection.");
            return true;
        }
        return false;
    }

    static void OooOoOO(oo0o0Oo apiManager, ApiFeatureKey featureKey) {
        // Ignores keys no longer waiting, and does nothing while the suspended flag is set.
        if (apiManager.Oooo0o.contains(featureKey)) {
            if (apiManager.Oooo0o0) {
                return;
            }
            // Reconnects if the client dropped, otherwise retries the queue, which reruns the
            // feature check.
            if (!apiManager.OooOooo.isConnected()) {
                apiManager.OooOooO();
            } else {
                apiManager.OooO0oo();
            }
        }
    }

    static void OooOoo0(oo0o0Oo apiManager, ApiFeatureKey featureKey) {
        // Acts only if the key was still waiting, so a second call with the same key does nothing.
        if (apiManager.Oooo0o.remove(featureKey)) {
            OooO.OooOOo(apiManager.Oooo).removeMessages(15, featureKey);
            OooO.OooOOo(apiManager.Oooo).removeMessages(16, featureKey);
            Feature feature = ApiFeatureKey.OooO00o(featureKey);
            ArrayList arrayList = new ArrayList(apiManager.OooOooO.size());
            // Collects first and removes after, so the queue is not changed while it is being
            // iterated.
            for (o000O0 apiCall : apiManager.OooOooO) {
                if (apiCall instanceof o00000O0) {
                    Feature[] requiredFeatures = ((o00000O0) apiCall).OooO0oO(apiManager);
                    // Matching uses ArrayUtils.contains, which compares features with equals.
                    if (requiredFeatures != null && com.google.android.gms.common.util.ArrayUtils.contains(requiredFeatures, feature)) {
                        arrayList.add(apiCall);
                    }
                }
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                o000O0 failedCall = (o000O0) obj;
                apiManager.OooOooO.remove(failedCall);
                failedCall.OooO0O0(new UnsupportedApiCallException(feature));
            }
        }
    }

    @WorkerThread
    public final boolean OooO00o() {
        // Checks for an idle connection and reschedules message 12 when the connection is kept.
        return OooOOOo(true);
    }

    @WorkerThread
    final int OooOOo() {
        return this.Oooo0oo;
    }

    public final int OooOOo0() {
        return this.Oooo0O0;
    }

    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooOo0() {
        return this.OooOooo;
    }

    public final Map<ListenerKey<?>, o0000oo> OooOo0o() {
        return this.Oooo0_2;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // Runs directly when already on the handler's looper; otherwise posts an o0ooOOo built
        // with this instance to that handler.
        if (Looper.myLooper() == OooO.OooOOo(this.Oooo).getLooper()) {
            OooO();
        } else {
            OooO.OooOOo(this.Oooo).post(new o0ooOOo(this));
        }
    }

    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failures from the client carry no exception.
        Oooo00O(connectionResult, null);
    }

    @Nullable
    @WorkerThread
    public final ConnectionResult OooOOoo() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        return this.Oooo0oO;
    }

    @WorkerThread
    public final void OooOoo() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        this.Oooo0oO = null;
    }

    // Starts connecting the client unless it is already connected or connecting.
    @WorkerThread
    public final void OooOooO() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // Returns early so a second request never starts a parallel connection.
        if (this.OooOooo.isConnected() || this.OooOooo.isConnecting()) {
            return;
        }
        try {
            OooO googleApiManager = this.Oooo;
            int availability = OooO.OooOoO0(googleApiManager).OooO0O0(OooO.OooOOo0(googleApiManager), this.OooOooo);
            // Any nonzero availability value aborts the connect and goes through failure handling
            // with that value as error code.
            if (availability != 0) {
                ConnectionResult connectionResult = new ConnectionResult(availability, null);
                String name = this.OooOooo.getClass().getName();
                String resultText = connectionResult.toString();
                StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 35 + resultText.length());
                sb.append("The service for ");
                sb.append(name);
                sb.append(" is not available: ");
                sb.append(resultText);
                Log.w("GoogleApiManager", sb.toString());
                Oooo00O(connectionResult, null);
                return;
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the availability check is reported as error code 10
            // with the exception attached.
            Oooo00O(new ConnectionResult(10), e);
            return;
        }
        o000000O clientCallbacks = new o000000O(this.Oooo, this.OooOooo, this.Oooo000_2);
        // The constructor made Oooo0OO non-null exactly when OooO0OO() is true, so the check here
        // confirms that rule.
        if (this.OooOooo.OooO0OO()) {
            o0000O signInCoordinator = this.Oooo0OO;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(signInCoordinator);
            signInCoordinator.OooOoo(clientCallbacks);
        }
        try {
            this.OooOooo.OooO0O0(clientCallbacks);
        } catch (SecurityException e) {
            Oooo00O(new ConnectionResult(10), e);
        }
    }

    @WorkerThread
    public final void OooOooo(o000O0 apiCall) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // When connected, a handled call reschedules message 12; a call waiting for a feature is
        // queued.
        if (this.OooOooo.isConnected()) {
            if (OooOOO(apiCall)) {
                OooOO0O();
                return;
            } else {
                this.OooOooO.add(apiCall);
                return;
            }
        }
        this.OooOooO.add(apiCall);
        ConnectionResult connectionResult = this.Oooo0oO;
        // A stored failure with a resolution is reported again instead of reconnecting; any other
        // case, including no stored failure, starts a connection.
        if (connectionResult != null && connectionResult.hasResolution()) {
            Oooo00O(this.Oooo0oO, null);
        } else {
            OooOooO();
        }
    }

    final boolean Oooo0oO() {
        return this.OooOooo.isConnected();
    }

    @WorkerThread
    public final void Oooo0(ConnectionResultAggregator connectionResultAggregator) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        this.Oooo00o.add(connectionResultAggregator);
    }

    @WorkerThread
    public final void Oooo00O(@NonNull ConnectionResult connectionResult, @Nullable Exception exc) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        o0000O signInCoordinator = this.Oooo0OO;
        if (signInCoordinator != null) {
            // The sign-in coordinator, if any, is told first, before the result is stored or calls
            // fail.
            signInCoordinator.OooOooO();
        }
        OooOoo();
        OooO.OooOoO0(this.Oooo).zac();
        OooO0o0(connectionResult);
        // For a telemetry client and any code except 24, the manager's flag is set via OooOoo and
        // message 19 is posted after 300000 ms, that is 5 minutes.
        if ((this.OooOooo instanceof com.google.android.gms.common.internal.service.TelemetryServiceClient) && connectionResult.getErrorCode() != 24) {
            OooO.OooOoo(this.Oooo, true);
            OooO.OooOOo(this.Oooo).sendMessageDelayed(OooO.OooOOo(this.Oooo).obtainMessage(19), 300000L);
        }
        // Error code 4 fails every queued call with the status from OooO.OooOo00().
        if (connectionResult.getErrorCode() == 4) {
            OooO0o(OooO.OooOo00());
            return;
        }
        // With nothing queued the failure is only stored, for OooOooo to see on the next call.
        if (this.OooOooO.isEmpty()) {
            this.Oooo0oO = connectionResult;
            return;
        }
        if (exc != null) {
            com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
            OooO0oO(null, exc, false);
            return;
        }
        // When the manager's OooO0o0 flag is false, every queued call fails with a status built
        // from the key and the result.
        if (!OooO.OooO0o0(this.Oooo)) {
            OooO0o(OooO.OooOo0(this.Oooo000_2, connectionResult));
            return;
        }
        // Otherwise only type-2 calls fail now; if none remain, nothing more is done.
        OooO0oO(OooO.OooOo0(this.Oooo000_2, connectionResult), null, true);
        if (this.OooOooO.isEmpty()) {
            return;
        }
        // The remaining calls stay queued while the failure is forwarded, first to the manager's
        // OooOo0O object, then to its OooO0oO.
        if (OooOOOO(connectionResult)) {
            return;
        }
        if (this.Oooo.OooO0oO(connectionResult, this.Oooo0O0)) {
            return;
        }
        // Error code 18 also sets the suspended flag, so a retry via message 9 is scheduled
        // instead of failing the queue.
        if (connectionResult.getErrorCode() == 18) {
            this.Oooo0o0 = true;
        }
        if (this.Oooo0o0) {
            OooO.OooOOo(this.Oooo).sendMessageDelayed(Message.obtain(OooO.OooOOo(this.Oooo), 9, this.Oooo000_2), OooO.OooOOO(this.Oooo));
        } else {
            OooO0o(OooO.OooOo0(this.Oooo000_2, connectionResult));
        }
    }

    @WorkerThread
    public final void Oooo00o(@NonNull ConnectionResult connectionResult) {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        com.google.android.gms.common.api.OooO00o.OooOO0 client = this.OooOooo;
        String name = client.getClass().getName();
        String resultText = String.valueOf(connectionResult);
        // The capacity is the two string lengths plus 25 for the fixed text.
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 25 + resultText.length());
        sb.append("onSignInFailed for ");
        sb.append(name);
        sb.append(" with ");
        sb.append(resultText);
        // The client is disconnected with this text before the failure is handled.
        client.OooO00o(sb.toString());
        Oooo00O(connectionResult, null);
    }

    @WorkerThread
    public final void Oooo0O0() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // Reconnects only while the suspended flag is set.
        if (this.Oooo0o0) {
            OooOooO();
        }
    }

    @WorkerThread
    public final void Oooo0OO() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        // Fails every queued call with OooO.OoooOO0 before the listener calls below are enqueued,
        // so they are not failed with it.
        OooO0o(OooO.OoooOO0);
        this.Oooo00O.OooO0Oo();
        // Iterates a copy of the keys, so the loop is not disturbed if running these calls changes
        // the map.
        for (ListenerKey listenerKey : (ListenerKey[]) this.Oooo0_2.keySet().toArray(new ListenerKey[0])) {
            OooOooo(new o000O00O(listenerKey, new com.google.android.gms.tasks.TaskCompleter<>()));
        }
        // Waiting aggregators are notified with error code 4.
        OooO0o0(new ConnectionResult(4));
        if (this.OooOooo.isConnected()) {
            this.OooOooo.OooOO0(new o0OO00O(this));
        }
    }

    @WorkerThread
    public final void Oooo0o0() {
        com.google.android.gms.common.internal.Preconditions.checkHandlerThread(OooO.OooOOo(this.Oooo));
        if (this.Oooo0o0) {
            OooOOO0();
            OooO googleApiManager = this.Oooo;
            // Picks status 21 when Play services availability reports 18, and status 22 for any
            // other value.
            OooO0o(OooO.OooOOoo(googleApiManager).isGooglePlayServicesAvailable(OooO.OooOOo0(googleApiManager)) == 18 ? new Status(21, "Connection timed out waiting for Google Play services update to complete.") : new Status(22, "API failed to connect while resuming due to an unknown error."));
            // The flag was cleared above, so a second call does nothing until the next suspension.
            this.OooOooo.OooO00o("Timing out connection while resuming.");
        }
    }

    public final boolean Oooo0oo() {
        return this.OooOooo.OooO0OO();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Same thread rule as onConnected; off the handler thread, an o0OOO0o with the cause is
        // posted.
        if (Looper.myLooper() == OooO.OooOOo(this.Oooo).getLooper()) {
            OooOO0(cause);
        } else {
            OooO.OooOOo(this.Oooo).post(new o0OOO0o(this, cause));
        }
    }

    static void OooOo(oo0o0Oo apiManager, Status status) {
        apiManager.OooO0o(status);
    }

    static com.google.android.gms.common.api.OooO00o.OooOO0 OooOo00(oo0o0Oo apiManager) {
        return apiManager.OooOooo;
    }

    static OooO0O0 OooOo0O(oo0o0Oo apiManager) {
        return apiManager.Oooo000_2;
    }

    static void OooOoO(oo0o0Oo apiManager, int cause) {
        apiManager.OooOO0(cause);
    }

    static void OooOoO0(oo0o0Oo apiManager) {
        apiManager.OooO();
    }

    static boolean Oooo0o(oo0o0Oo apiManager, boolean reschedule) {
        return apiManager.OooOOOo(false);
    }

    @WorkerThread
    final void Oooo000() {
        // Runs only on the handler thread, since the increment is not atomic.
        this.Oooo0oo++;
    }
}
