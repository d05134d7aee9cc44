/*
 * Callback taking a key of type OooOOO and two values.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public interface o0O0O00 {
    void OooO00o(OooOOO key, Object first, Object second);
}
