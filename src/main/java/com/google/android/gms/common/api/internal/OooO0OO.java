package com.google.android.gms.common.api.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks from activity lifecycle and memory trim events whether the application is in the
 * background.
 */
public final class OooO0OO
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  /** Listener to register when app goes foreground/background */
  public interface OooO00o {
    /**
     * Callback for the app changing between foreground and background.
     *
     * @param inBackground true if the app went to the background, false if it came to the
     *     foreground.
     */
    void OooO00o(boolean inBackground);
  }

  /**
   * Single eager instance that also serves as the lock for listeners and registered.
   */
  private static final OooO0OO INSTANCE = new OooO0OO();

  private final AtomicBoolean inBackground = new AtomicBoolean();
  private final AtomicBoolean activityStarted = new AtomicBoolean();

  /**
   * Guarded by INSTANCE, the monitor every accessor synchronizes on.
   */
  @GuardedBy("sInstance")
  private final ArrayList<OooO00o> listeners = new ArrayList<>();

  @GuardedBy("sInstance")
  private boolean registered = false;

  private OooO0OO() {}

  /** Initializes the background detector. */
  public static void initialize(@NonNull Application application) {
    synchronized (INSTANCE) {
      // Only the first call registers, so callbacks are never delivered twice. Applications passed
      // in later calls are ignored.
      if (!INSTANCE.registered) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
        application.registerComponentCallbacks(INSTANCE);
        INSTANCE.registered = true;
      }
    }
  }

  private final void notifyListeners(boolean isInBackground) {
    // Listeners are called in registration order while the lock is held. They must not call
    // addListener from inside the callback.
    synchronized (INSTANCE) {
      for (OooO00o listener : listeners) {
        listener.OooO00o(isInBackground);
      }
    }
  }

  /** Adds a listener to be notified of background/foreground events. */
  public void addListener(@NonNull OooO00o listener) {
    synchronized (INSTANCE) {
      listeners.add(listener);
    }
  }

  /**
   * Returns true if the app was in the background AFTER the most recent activity lifecycle event.
   */
  public boolean isInBackground() {
    return inBackground.get();
  }

  /**
   * Checks whether the app is in the background. Before any activity lifecycle event has been
   * received, the state is read from the process memory state, or the provided value is returned
   * if the platform check fails.
   *
   * @param defaultValue Value to return if the state cannot be read.
   */
  @TargetApi(16)
  public boolean checkBackground(boolean defaultValue) {
    // Once any lifecycle or trim event has been seen, the tracked flag is returned without
    // querying the platform.
    if (!activityStarted.get()) {
      if (!com.google.android.gms.common.util.SdkVersions.isAtLeastJellyBean()) {
        return defaultValue;
      }

      // Retrieve package state info.
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(info);

      // Anything less important than the foreground counts as background.
      if (!activityStarted.getAndSet(true)
          && info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        inBackground.set(true);
      }
    }

    return isInBackground();
  }

  @Override
  public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    // Only an actual background-to-foreground change notifies; repeated creates and resumes stay
    // silent.
    boolean wasBackground = inBackground.compareAndSet(true, false);
    activityStarted.set(true);
    if (wasBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivityDestroyed(@NonNull Activity activity) {}

  @Override
  public final void onActivityPaused(@NonNull Activity activity) {}

  @Override
  public final void onActivityResumed(@NonNull Activity activity) {
    boolean wasBackground = inBackground.compareAndSet(true, false);
    activityStarted.set(true);
    if (wasBackground) {
      notifyListeners(false);
    }
  }

  @Override
  public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {}

  @Override
  public final void onActivityStopped(@NonNull Activity activity) {}

  @Override
  public final void onConfigurationChanged(@NonNull Configuration configuration) {}

  @Override
  public final void onLowMemory() {}

  @Override
  public final void onTrimMemory(int level) {
    // Only TRIM_MEMORY_UI_HIDDEN marks background, and listeners hear it only on the
    // foreground-to-background change.
    if (level == TRIM_MEMORY_UI_HIDDEN && inBackground.compareAndSet(false, true)) {
      activityStarted.set(true);
      notifyListeners(true);
    }
  }

  @NonNull
  public static OooO0OO getInstance() {
    return INSTANCE;
  }
}
