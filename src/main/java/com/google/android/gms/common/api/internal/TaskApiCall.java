package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * A call executed on a client, together with its required features and version.
 */
public abstract class TaskApiCall<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> {

  @Nullable
  private final Feature[] features;

  private final boolean featureCheckRequired;

  private final int requiredVersion;


  protected TaskApiCall(@Nullable Feature[] features, boolean featureCheckRequired, int requiredVersion) {
    this.features = features;
    // With a null features array the check is always off, whatever the argument says.
    this.featureCheckRequired = features != null && featureCheckRequired;
    this.requiredVersion = requiredVersion;
  }

  @NonNull
  public static <A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT>
      TaskApiCallBuilder<A, ResultT> builder() {
    // A new builder starts with autoResolve true, requiredVersion 0 and features null.
    return new TaskApiCallBuilder<A, ResultT>(null);
  }


  protected abstract void execute(@NonNull A client, @NonNull com.google.android.gms.tasks.OooOo00<ResultT> taskCompletionSource) throws RemoteException;


  public boolean isFeatureCheckRequired() {
    return featureCheckRequired;
  }

  public final int getRequiredVersion() {
    return requiredVersion;
  }

  @Nullable
  public final Feature[] getFeatures() {
    return features;
  }

  public static class TaskApiCallBuilder<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> {

    private RemoteCall<A, com.google.android.gms.tasks.OooOo00<ResultT>> executor;

    private Feature[] features;

    /**
     * Passed to the built call as featureCheckRequired, so it only takes effect if setFeatures was
     * called.
     */
    private boolean autoResolve = true;

    private int requiredVersion = 0;

    @NonNull
    public TaskApiCallBuilder<A, ResultT> setExecutor(@NonNull RemoteCall<A, com.google.android.gms.tasks.OooOo00<ResultT>> executor) {
      this.executor = executor;
      return this;
    }

    @NonNull
    public TaskApiCallBuilder<A, ResultT> setAutoResolve(boolean enabled) {
      autoResolve = enabled;
      return this;
    }

    @NonNull
    public TaskApiCallBuilder<A, ResultT> setFeatures(@NonNull Feature... feature) {
      features = feature;
      return this;
    }

    @NonNull
    public TaskApiCall<A, ResultT> build() {
      // build() fails when setExecutor was never called. Features may remain null.
      com.google.android.gms.common.internal.Oooo0.OooO0O0(
          executor != null, "execute parameter required");
      return new o0000OO0(this, features, autoResolve, requiredVersion);
    }

    TaskApiCallBuilder(UnusedMarkerTwo marker) {}

    /**
     * Lets the built call read the executor through the builder without a public getter.
     */
    static RemoteCall getExecutor(TaskApiCallBuilder builder) {
      return builder.executor;
    }
  }
}
