/*
 * Keeps one lazily created process-wide instance and a static check that asks DevFlags whether the
 * "mlkit-dev-profiling" flag is on.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import androidx.annotation.Nullable;

public final class DevProfilingConfig {
    @Nullable
    private static DevProfilingConfig instance;

    public static final boolean isDevProfilingEnabled() {
        return DevFlags.isEnabled("mlkit-dev-profiling");
    }

    private DevProfilingConfig() {
    }

    /**
     * The synchronized method and the inner block both lock the class object, so concurrent first
     * calls create only one instance; Java monitors are reentrant, so the second lock does not
     * block.
     */
    public static synchronized DevProfilingConfig getInstance() {
        DevProfilingConfig devProfilingConfig;
        synchronized (DevProfilingConfig.class) {
            if (instance == null) {
                instance = new DevProfilingConfig();
            }
            devProfilingConfig = instance;
        }
        return devProfilingConfig;
    }
}
