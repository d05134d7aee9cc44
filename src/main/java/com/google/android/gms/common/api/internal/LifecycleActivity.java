package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/** Wraps an activity and gives typed access to it as {@code Activity} or {@code FragmentActivity}. */
public class LifecycleActivity {
  /**
   * Held as Object so the instanceof checks below can test its type.
   */
  private final Object target;

  public LifecycleActivity(@NonNull Activity activity) {
    com.google.android.gms.common.internal.Oooo0.OooOO0(activity, "Activity must not be null");
    target = activity;
  }

  @NonNull
  public final FragmentActivity getFragmentActivity() {
    // Throws ClassCastException unless isFragmentActivity returns true.
    return (FragmentActivity) target;
  }

  public final boolean isActivity() {
    // The constructor accepts only an Activity, so this is true for every instance.
    return target instanceof Activity;
  }

  public final boolean isFragmentActivity() {
    return target instanceof FragmentActivity;
  }

  /**
   * Returns the underlying activity object.
   *
   * @throws ClassCastException if {@link #isActivity()} returns false.
   */
  @NonNull
  public final Activity getActivity() {
    return (Activity) target;
  }
}
