package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.HashMap;

final class DevFlags {
    static {
        new HashMap<>();
    }

    // Always false: the flag value is an empty string.
    static boolean isEnabled(String str) {
        // Creates the config singleton if it does not exist yet.
        DevProfilingConfig.getInstance();
        return Boolean.parseBoolean("");
    }
}
