/*
 * Declares a public final class with no fields or methods.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OOo000 {
}
