package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** An activity host whose lifecycle callbacks can be registered and looked up by id. */
public interface LifecycleFragment {

  /**
   * Returns a {@link LifecycleCallback} added with <code>addLifecycleCallback</code>.
   *
   * @param id The ID used when adding the LifecycleCallback.
   * @param clazz The expected class of the LifecycleCallback.
   * @return the requested LifecycleCallback or null if none is available.
   */
  @Nullable
  <T extends LifecycleCallback> T getLifecycleCallback(@NonNull String id, @NonNull Class<T> clazz);

  /** Get the Activity owned by this LifecycleFragment. */
  @Nullable
  Activity getHostActivity();

  /**
   * Adds the {@link LifecycleCallback} for later retrieval.
   *
   * @param id a unique ID to support later retrieval of the LifecycleCallback.
   * @param callback the LifecycleCallback to add.
   */
  void addLifecycleCallback(@NonNull String id, @NonNull LifecycleCallback callback);

  /** Starts a sub-activity of this LifecycleFragment. */
  void startActivityForResult(@NonNull Intent intent, int requestCode);
}
