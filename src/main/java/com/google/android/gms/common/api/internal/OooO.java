/*
 * Queues API calls and client events onto one handler thread. Public methods pack their arguments
 * into a message, and handleMessage dispatches on the message number to a per-key client in
 * clients, which getOrCreateClient creates on first use. runTaskApiCall records the current
 * sign-out count so that message 4 can reject a call that spans a sign-out. Telemetry from
 * sendTelemetryRequest is either sent at once or batched in pendingTelemetryData until message 17
 * flushes it. The static lock guards the singleton and the key set that
 * ConnectionlessLifecycleHelper instances register through OooO0OO and OooO0Oo.
 */
package com.google.android.gms.common.api.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Keeps one client per {@link ApiKey} and runs API calls, reconnects and telemetry on a handler
 * thread.
 */
public class OooO implements Handler.Callback {

  private static final Status SIGN_IN_REQUIRED_STATUS =
      new Status(4, "The user must be signed in to make this API call.");

  @NonNull
  public static final Status OoooOO0 =
      new Status(4, "Sign-out occurred while this API call was in progress.");

  /**
   * Guards the singleton, currentRequest and requestedKeys. OooOoO hands it out so other classes
   * synchronize on the same object.
   */
  private static final Object lock = new Object();
  @Nullable @GuardedBy("lock") // valid to access from multiple threads with locks
  private static OooO instance;

  private final Context applicationContext;
  /**
   * Read by other classes through OooOOO; nothing shown here changes it.
   */
  private long baseDelayMs = 5000L;
  private long maxDelayMs = 120000L;
  /**
   * Interval used to schedule message 12 per client; message 1 sets it to 10 s or 300 s and
   * message 6 may set it to 300 s.
   */
  private long sendDelayMs = 10000L;
  private final com.google.android.gms.common.GoogleApiAvailability availability;
  private final com.google.android.gms.common.internal.zal clientSettings;
  private final @NotOnlyInitialized Handler handler;
  private boolean telemetryDisabled = false;
  /**
   * Batch collected by message 18 and sent and cleared by sendPendingTelemetry; it is only touched
   * on the handler thread.
   */
  @Nullable private TelemetryData pendingTelemetryData;
  @Nullable private com.google.android.gms.common.internal.TelemetryClient telemetryClient;

  /**
   * Starts at 1, and getAndIncrement gives each caller of nextRequestId a distinct id across
   * threads.
   */
  private final AtomicInteger requestIdCounter = new AtomicInteger(1);
  private final AtomicInteger signOutCount = new AtomicInteger(0);
  /**
   * Entries are added in getOrCreateClient and removed by message 10, both on the handler thread.
   * The concurrent map lets getClient and OooOoOO read from other threads.
   */
  private final Map<OooO0O0<?>, oo0o0Oo<?>> clients =
      new ConcurrentHashMap<>(
          /* initialCapacity= */ 5, /* loadFactor= */ 0.75f, /* concurrencyLevel= */ 1);
  @Nullable
  @GuardedBy("lock") // valid to access from multiple threads with locks
  private ConnectionlessLifecycleHelper currentRequest = null;

  @GuardedBy("lock")
  private final Set<OooO0O0<?>> requestedKeys = new ArraySet<>();

  /**
   * Read and written only in getOrCreateClient and message 10, both of which run on the handler
   * thread, so it is used without a lock.
   */
  private final Set<OooO0O0<?>> unsupportedKeys = new ArraySet<>();
  /**
   * Volatile so a read through OooO0o0 on any thread sees the value set in the constructor.
   */
  private volatile boolean enabled = true;

  private OooO(
      Context context, Looper looper, com.google.android.gms.common.GoogleApiAvailability availability) {
    applicationContext = context;
    // Handler messages go back to this object's handleMessage on the given looper, which
    // getInstance takes from the shared handler thread.
    handler = new com.google.android.gms.internal.base.LooperHandler(looper, this);
    this.availability = availability;
    clientSettings = new com.google.android.gms.common.internal.zal(availability);
    if (com.google.android.gms.common.util.DeviceProperties.isAuto(context)) {
      enabled = false;
    }
    // Message 6 registers with the background detector on the handler thread instead of in the
    // constructor.
    handler.sendMessage(handler.obtainMessage(6));
  }

  /** Returns a reference to the singleton instance, creating the instance if needed. */
  @NonNull
  public static OooO getInstance(@NonNull Context context) {
    synchronized (lock) {
      if (instance == null) {
        Looper looper = com.google.android.gms.common.internal.ServiceBindingSupervisor.getHandlerThread().getLooper();
        // Passes the application context so the singleton does not hold on to the caller's
        // context.
        instance =
            new OooO(context.getApplicationContext(), looper,
                com.google.android.gms.common.GoogleApiAvailability.getInstance());
      }
      return instance;
    }
  }

  public final void OooO00o() {
    handler.sendMessage(handler.obtainMessage(3));
  }

  public final void registerApi(@NonNull com.google.android.gms.common.api.OooO0OO<?> api) {
    handler.sendMessage(handler.obtainMessage(7, api));
  }

  public final void OooO0OO(@NonNull ConnectionlessLifecycleHelper request) {
    synchronized (lock) {
      // Switching to a different helper drops the keys of the previous one, while the same helper
      // adds to its existing keys.
      if (currentRequest != request) {
        currentRequest = request;
        requestedKeys.clear();
      }
      requestedKeys.addAll(request.OooOo00());
    }
  }

  final void OooO0Oo(@NonNull ConnectionlessLifecycleHelper request) {
    synchronized (lock) {
      // A helper that is no longer current leaves the state alone, so a late call cannot clear a
      // newer helper's keys.
      if (currentRequest == request) {
        currentRequest = null;
        requestedKeys.clear();
      }
    }
  }

  @WorkerThread
  final boolean shouldSendTelemetry() {
    // Once set by OooOoo, only message 19 clears it.
    if (telemetryDisabled) {
      return false;
    }

    RootTelemetryConfiguration config =
        com.google.android.gms.common.internal.RootTelemetryConfigHolder.getInstance().getConfig();
    if (config != null && !config.getMethodInvocationTelemetryEnabled()) {
      return false;
    }

    // Only the results -1 and 0 from this check allow sending.
    int availabilityCode =
        clientSettings.zaa(applicationContext, 203400000);

    return availabilityCode == -1 || availabilityCode == 0;
  }

  final boolean OooO0oO(ConnectionResult connectionResult, int errorCode) {
    return availability.zah(applicationContext, connectionResult, errorCode);
  }

  public final int nextRequestId() {
    return requestIdCounter.getAndIncrement();
  }

  @Nullable
  final oo0o0Oo<?> getClient(OooO0O0<?> apiKey) {
    return clients.get(apiKey);
  }

  public final <O extends com.google.android.gms.common.api.OooO00o.OooO0o_2, ResultT> void runTaskApiCall(
      @NonNull com.google.android.gms.common.api.OooO0OO<O> googleApi,
      int flags,
      @NonNull Oooo0<com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> apiCall,
      @NonNull com.google.android.gms.tasks.TaskCompleter<ResultT> tcs,
      @NonNull Oooo000 exceptionMapper) {
    // With a required version of 0, postTaskCompletion returns without attaching a listener.
    postTaskCompletion(tcs, apiCall.OooO0Oo(), googleApi);
    o000O00 apiCallRecord =
        new o000O00<>(flags, apiCall, tcs, exceptionMapper);
    // If the sign-out count captured here has changed by the time message 4 runs, a client that
    // supports sign-out fails this call with OoooOO0.
    handler.sendMessage(
        handler.obtainMessage(
            4, new o0000O00(apiCallRecord, signOutCount.get(), googleApi)));
  }

  final void sendTelemetryRequest(
      MethodInvocation methodInvocation, int sequenceNumber, long delayMs, int bestEffortLimit) {
    handler.sendMessage(
        handler.obtainMessage(
            18, new o00000OO(methodInvocation, sequenceNumber, delayMs, bestEffortLimit)));
  }

  private final <T> void postTaskCompletion(
      com.google.android.gms.tasks.TaskCompleter<T> tcs, int requiredVersion, com.google.android.gms.common.api.OooO0OO api) {
    if (requiredVersion == 0) {
      return;
    }

    // A null result means no completion listener is attached.
    o00000O request = o00000O.OooO00o(this, requiredVersion, api.OooO0O0());
    if (request != null) {
      // The listener runs on the manager's handler thread.
      tcs.getTask().addOnCompleteListener(handler::post, request);
    }
  }

  /** Fails the enqueued calls of the given client unless the error was already handled. */
  public final void Oooo000(@NonNull ConnectionResult connectionResult, int clientId) {
    // When the availability check reports the result as handled, the queued calls are not failed.
    if (OooO0oO(connectionResult, clientId)) {
      return;
    }
    // The client id goes in arg1 so that message 5 can find the client by OooOOo0().
    handler.sendMessage(handler.obtainMessage(5, clientId, /* arg2= */ 0, connectionResult));
  }

  @Override
  @WorkerThread
  public final boolean handleMessage(@NonNull Message msg) {
    switch (msg.what) {
      case 1:
        // A true flag gives 10 s and false gives 300 s; pending 12 messages are removed and one is
        // rescheduled per current key, so the new interval applies at once.
        sendDelayMs = ((boolean) msg.obj) ? 10000 : 300000;
        handler.removeMessages(12);
        for (OooO0O0<?> apiKey : clients.keySet()) {
          handler.sendMessageDelayed(handler.obtainMessage(12, apiKey), sendDelayMs);
        }
        break;
      case 2:
        ConnectionResultAggregator request = (ConnectionResultAggregator) msg.obj;
        for (OooO0O0<?> apiKey : request.OooO00o()) {
          oo0o0Oo<?> clientInstance = clients.get(apiKey);
          if (clientInstance == null) {
            // A key with no client gets ConnectionResult(13), and the break ends the loop, so
            // later keys in this request get nothing from this message.
            request.OooO0O0(apiKey, new ConnectionResult(13), null);
            break;
          }
          if (clientInstance.Oooo0oO()) {
            request.OooO0O0(apiKey, ConnectionResult.RESULT_SUCCESS, clientInstance.OooOo0().OooO0oo());
          } else {
            ConnectionResult connectionResult = clientInstance.OooOOoo();
            if (connectionResult != null) {
              request.OooO0O0(apiKey, connectionResult, null);
            } else {
              // With no result available yet, the aggregator is handed to the client and OooOooO
              // is called, leaving the client to report back later.
              clientInstance.Oooo0(request);
              clientInstance.OooOooO();
            }
          }
        }
        break;
      case 3:
        for (oo0o0Oo<?> element : clients.values()) {
          element.OooOoo();
          element.OooOooO();
        }
        break;
      case 4:
      case 8:
      case 13:
        o0000O00 clientRegistration = (o0000O00) msg.obj;
        oo0o0Oo<?> clientInstance =
            clients
                .get(clientRegistration.OooO0OO.OooO0O0());

        if (clientInstance == null) {
          clientInstance = getOrCreateClient(clientRegistration.OooO0OO);
        }

        boolean supportsSignOut = clientInstance.Oooo0oo();
        // A client whose Oooo0oo() is false always runs the call; otherwise the call runs only if
        // no sign-out was counted since runTaskApiCall took its snapshot, and the client is
        // otherwise failed with OoooOO0 and given Oooo0OO.
        if (!supportsSignOut || signOutCount.get() == clientRegistration.OooO0O0) {
          clientInstance.OooOooo(clientRegistration.OooO00o);
        } else {
          clientRegistration.OooO00o.OooO00o(OoooOO0);
          clientInstance.Oooo0OO();
        }
        break;
      case 5:
        int failingClientId = msg.arg1;
        ConnectionResult connectionResult = (ConnectionResult) msg.obj;
        oo0o0Oo<?> failedInstance = null;
        // Linear scan; the first client with a matching id is taken.
        for (oo0o0Oo<?> client : clients.values()) {
          if (client.OooOOo0() == failingClientId) {
            failedInstance = client;
            break;
          }
        }

        if (failedInstance != null) {
          // Error 13 gets status 17, whose message joins the error string and the detailed
          // message; any other code gets the "not available" status built from the client's key.
          if (connectionResult.getErrorCode() == 13) {
            String service = availability.getErrorString(connectionResult.getErrorCode());
            String detailedMessage = connectionResult.getErrorMessage();
            oo0o0Oo.OooOo(failedInstance,
                new Status(17, "Error resolution was canceled by the user, original error message: " + service
                    + ": " + detailedMessage));
          } else {
            Status status = createApiUnavailableStatus(oo0o0Oo.OooOo0O(failedInstance), connectionResult);
            oo0o0Oo.OooOo(failedInstance, status);
          }
        } else {
          // The new Exception is passed only to record a stack trace in the log.
          Log.wtf("OooO",
              "Could not find API instance " + failingClientId + " while trying to fail enqueued calls.",
              new Exception());
        }
        break;
      case 6:
        if (applicationContext.getApplicationContext() instanceof Application) {
          OooO0OO.initialize((Application) applicationContext.getApplicationContext());
          OooO0OO.getInstance()
              .addListener(new o00oO0o(this));
          // checkBackground(true) falls back to true when the state cannot be read, so in that
          // case the interval stays at 10 s.
          if (!OooO0OO.getInstance().checkBackground(true)) {
            sendDelayMs = 300000;
          }
        }
        break;
      case 7:
        getOrCreateClient((com.google.android.gms.common.api.OooO0OO<?>) msg.obj);
        break;
      case 9:
        if (clients.containsKey(msg.obj)) {
          clients.get(msg.obj).Oooo0O0();
        }
        break;
      case 10:
        // Each key whose client had Oooo0oo() true is removed and given Oooo0OO, then the set is
        // emptied.
        for (OooO0O0<?> key : unsupportedKeys) {
          oo0o0Oo<?> removed = clients.remove(key);
          if (removed != null) {
            removed.Oooo0OO();
          }
        }
        unsupportedKeys.clear();
        break;
      case 11:
        if (clients.containsKey(msg.obj)) {
          clients.get(msg.obj).Oooo0o0();
        }
        break;
      case 12:
        if (clients.containsKey(msg.obj)) {
          clients.get(msg.obj).OooO00o();
        }
        break;
      case 14:
        o00Ooo apiKeyTask = (o00Ooo) msg.obj;
        OooO0O0<?> apiKey = apiKeyTask.OooO00o();
        // An unknown key completes the task with false instead of leaving it pending.
        if (!clients.containsKey(apiKey)) {
          apiKeyTask.OooO0O0().setResult(false);
          break;
        }
        boolean success = oo0o0Oo.Oooo0o(clients.get(apiKey), false);
        apiKeyTask.OooO0O0().setResult(success);
        break;
      case 15:
        ApiFeatureKey apiFeatureKey = (ApiFeatureKey) msg.obj;
        if (clients.containsKey(ApiFeatureKey.OooO0O0(apiFeatureKey))) {
          oo0o0Oo.OooOoOO(clients.get(ApiFeatureKey.OooO0O0(apiFeatureKey)), apiFeatureKey);
        }
        break;
      case 16:
        apiFeatureKey = (ApiFeatureKey) msg.obj;
        if (clients.containsKey(ApiFeatureKey.OooO0O0(apiFeatureKey))) {
          oo0o0Oo.OooOoo0(clients.get(ApiFeatureKey.OooO0O0(apiFeatureKey)), apiFeatureKey);
        }
        break;
      case 17:
        sendPendingTelemetry();
        break;
      case 18:
        o00000OO invocationRecord = (o00000OO) msg.obj;
        // A delay of 0 sends a one-item batch at once, skipping both the pending batch and
        // shouldSendTelemetry.
        if (invocationRecord.OooO0OO == 0) {
          TelemetryData data = new TelemetryData(
              invocationRecord.OooO0O0,
              Arrays.asList(invocationRecord.OooO00o));
          getTelemetryClient().OooO00o(data);
        } else {
          if (pendingTelemetryData != null) {
            List<MethodInvocation> methodInvocations = pendingTelemetryData.zab();
            // The pending batch is flushed first if its sequence number differs or it already
            // holds the limit. Example with sequence 7, limit 3 and delay 2000: calls a, b and c
            // build [a,b,c] under a single message 17 due 2000 ms after a; call d finds size 3,
            // flushes, and starts [d] with a new 17.
            if (pendingTelemetryData.zaa() != invocationRecord.OooO0O0
                || methodInvocations != null && methodInvocations.size() >= invocationRecord.OooO0Oo) {
              // The scheduled 17 is removed so it cannot flush the next batch early.
              handler.removeMessages(17);
              sendPendingTelemetry();
            } else {
              pendingTelemetryData.zac(invocationRecord.OooO00o);
            }
          }
          // Also reached right after a flush, so the current invocation always begins a new batch
          // and its own timer.
          if (pendingTelemetryData == null) {
            ArrayList<MethodInvocation> invocations = new ArrayList<>();
            invocations.add(invocationRecord.OooO00o);
            pendingTelemetryData = new TelemetryData(invocationRecord.OooO0O0, invocations);
            handler.sendMessageDelayed(
                handler.obtainMessage(17), invocationRecord.OooO0OO);
          }
        }
        break;
      case 19:
        telemetryDisabled = false;
        break;
      default:
        Log.w("OooO", "Unknown message id: " + msg.what);
        // Returning false lets the Handler treat the message as unhandled.
        return false;
    }
    return true;
  }

  @WorkerThread
  @NonNull
  private final oo0o0Oo<?> getOrCreateClient(com.google.android.gms.common.api.OooO0OO<?> api) {
    OooO0O0<?> apiKey = api.OooO0O0();
    oo0o0Oo<?> client = clients.get(apiKey);
    if (client == null) {
      // Each distinct key gets one client, because OooO0O0 equality covers the api, options and
      // tag.
      client = new oo0o0Oo<>(this, api);
      clients.put(apiKey, client);
    }
    // Checked on every call, not only on creation; the set ignores duplicates.
    if (client.Oooo0oo()) {
      unsupportedKeys.add(apiKey);
    }
    // Called for both new and existing clients, so message 7 and message 4 both go through this
    // step.
    client.OooOooO();
    return client;
  }

  private static Status createApiUnavailableStatus(
      OooO0O0<?> key, ConnectionResult result) {
    String apiName = key.getApiName();
    String valueOf = String.valueOf(result);
    // 63 is the combined length of the two fixed strings (5 + 58), so the builder holds the
    // message without growing; for apiName "Foo" the text reads "API: Foo is not available on this
    // device. Connection failed with: " followed by the result.
    StringBuilder sb = new StringBuilder(apiName.length() + 63 + valueOf.length());
    sb.append("API: ");
    sb.append(apiName);
    sb.append(" is not available on this device. Connection failed with: ");
    sb.append(valueOf);
    return new Status(result, sb.toString());
  }

  @WorkerThread
  private final com.google.android.gms.common.internal.TelemetryClient getTelemetryClient() {
    if (telemetryClient == null) {
      // Created lazily the first time a batch is sent.
      telemetryClient = com.google.android.gms.common.internal.o0OoOo0.OooO00o(applicationContext);
    }
    return telemetryClient;
  }

  @WorkerThread
  private final void sendPendingTelemetry() {
    if (pendingTelemetryData != null) {
      // A batch with a positive sequence number is sent without the shouldSendTelemetry check, and
      // the batch is cleared whether or not it was sent.
      if (pendingTelemetryData.zaa() > 0 || shouldSendTelemetry()) {
        getTelemetryClient().OooO00o(pendingTelemetryData);
      }
      pendingTelemetryData = null;
    }
  }

  /**
   * The static accessors below let other classes in the package read this manager's private state.
   */
  static boolean OooO0o0(OooO manager) {
    return manager.enabled;
  }

  static long OooOOO(OooO manager) {
    return manager.baseDelayMs;
  }

  static long OooOOOO(OooO manager) {
    return manager.maxDelayMs;
  }

  static long OooOOOo(OooO manager) {
    return manager.sendDelayMs;
  }

  static Handler OooOOo(OooO manager) {
    return manager.handler;
  }

  static Context OooOOo0(OooO manager) {
    return manager.applicationContext;
  }

  static com.google.android.gms.common.GoogleApiAvailability OooOOoo(OooO manager) {
    return manager.availability;
  }

  static Status OooOo0(
      OooO0O0<?> key, ConnectionResult result) {
    return createApiUnavailableStatus(key, result);
  }

  static Status OooOo00() {
    return SIGN_IN_REQUIRED_STATUS;
  }

  static ConnectionlessLifecycleHelper OooOo0O(OooO manager) {
    return manager.currentRequest;
  }

  /**
   * Exposing the lock lets other classes synchronize on the same monitor that guards
   * currentRequest and requestedKeys.
   */
  static Object OooOoO() {
    return lock;
  }

  static com.google.android.gms.common.internal.zal OooOoO0(OooO manager) {
    return manager.clientSettings;
  }

  static Map<OooO0O0<?>, oo0o0Oo<?>> OooOoOO(
      OooO manager) {
    return manager.clients;
  }

  /** Always disables telemetry; the flag argument is not read. */
  static void OooOoo(OooO manager, boolean disabled) {
    manager.telemetryDisabled = true;
  }

  static Set<OooO0O0<?>> OooOoo0(
      OooO manager) {
    return manager.requestedKeys;
  }
}
