package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Identifies an API together with its options and tag. Equal keys are served by a single
 * GoogleApiManager client.
 */
public final class OooO0O0<O extends com.google.android.gms.common.api.OooO00o.OooO0o_2> {

  private final com.google.android.gms.common.api.OooO00o<O> api;
  @Nullable private final O options;
  @Nullable private final String tag;
  /**
   * Computed once at construction, so options must not change while the key is used in a map.
   */
  private final int hash;

  private OooO0O0(com.google.android.gms.common.api.OooO00o<O> api, @Nullable O options, @Nullable String tag) {
    this.api = api;
    this.options = options;
    this.tag = tag;
    hash = com.google.android.gms.common.internal.Objects.hashCode(api, options, tag);
  }

  /**
   * Creates an {@link OooO0O0} for the given api object along with user options and distinguishing
   * tag.
   */
  @NonNull
  public static <O extends com.google.android.gms.common.api.OooO00o.OooO0o_2> OooO0O0<O> of(
      @NonNull com.google.android.gms.common.api.OooO00o<O> api, @Nullable O options, @Nullable String tag) {
    return new OooO0O0<>(api, options, tag);
  }

  /** Returns the name of the api from the OooO0O0. */
  @NonNull
  public final String getApiName() {
    return api.OooO0O0();
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o == null) {
      return false;
    }

    if (o == this) {
      return true;
    }

    if (!(o instanceof OooO0O0)) {
      return false;
    }

    OooO0O0 other = (OooO0O0) o;
    // api, options and tag must all match. Keys differing only by tag get separate clients.
    return com.google.android.gms.common.internal.Objects.equal(api, other.api)
        && com.google.android.gms.common.internal.Objects.equal(options, other.options)
        && com.google.android.gms.common.internal.Objects.equal(tag, other.tag);
  }

  @Override
  public final int hashCode() {
    return hash;
  }
}
