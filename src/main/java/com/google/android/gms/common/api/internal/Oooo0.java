/*
 * Describes a call to run on an API client, together with its required features, whether the
 * feature check applies, and a required version; subclasses perform the call and report into a
 * TaskCompleter. Instances come from the nested builder, which collects the executor, the features
 * and the auto-resolve flag. It then builds an o0000OO0, passing itself along, and its executor
 * can be read back through the static OooO0o0 accessor.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

/**
 * A call executed on a client, together with its required features and version.
 */
public abstract class Oooo0<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> {

  @Nullable
  private final Feature[] features;

  private final boolean featureCheckRequired;

  private final int requiredVersion;


  protected Oooo0(@Nullable Feature[] features, boolean featureCheckRequired, int requiredVersion) {
    this.features = features;
    // The check is forced off when features is null, so it is on only when features are given and
    // the flag was true.
    this.featureCheckRequired = features != null && featureCheckRequired;
    this.requiredVersion = requiredVersion;
  }

  @NonNull
  public static <A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT>
      OooO00o<A, ResultT> OooO00o() {
    return new OooO00o<A, ResultT>(null);
  }


  protected abstract void OooO0O0(@NonNull A client, @NonNull com.google.android.gms.tasks.TaskCompleter<ResultT> taskCompletionSource) throws RemoteException;


  public boolean isFeatureCheckRequired() {
    return featureCheckRequired;
  }

  public final int OooO0Oo() {
    return requiredVersion;
  }

  @Nullable
  public final Feature[] getFeatures() {
    return features;
  }

  public static class OooO00o<A extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> {

    private OooOo<A, com.google.android.gms.tasks.TaskCompleter<ResultT>> executor;

    private Feature[] features;

    /**
     * Defaults are auto-resolve on and required version 0; no builder method here changes
     * requiredVersion.
     */
    private boolean autoResolve = true;

    private int requiredVersion = 0;

    @NonNull
    public OooO00o<A, ResultT> OooO0O0(@NonNull OooOo<A, com.google.android.gms.tasks.TaskCompleter<ResultT>> executor) {
      this.executor = executor;
      return this;
    }

    @NonNull
    public OooO00o<A, ResultT> OooO0OO(boolean enabled) {
      autoResolve = enabled;
      return this;
    }

    @NonNull
    public OooO00o<A, ResultT> OooO0Oo(@NonNull Feature... feature) {
      // The varargs array is stored as passed, without a copy.
      features = feature;
      return this;
    }

    @NonNull
    public Oooo0<A, ResultT> OooO00o() {
      // Building before an executor is set fails this precondition check.
      com.google.android.gms.common.internal.Preconditions.checkArgument(
          executor != null, "execute parameter required");
      return new o0000OO0(this, features, autoResolve, requiredVersion);
    }

    OooO00o(UnusedMarkerTwo marker) {}

    static OooOo OooO0o0(OooO00o builder) {
      return builder.executor;
    }
  }
}
