/*
 * Declares an empty class used as the constructor parameter type of the builder o0OO00o0.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class o0OO00OO {
}
