/*
 * Declares a public interface with no methods.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public interface o0OOOO0o {
}
