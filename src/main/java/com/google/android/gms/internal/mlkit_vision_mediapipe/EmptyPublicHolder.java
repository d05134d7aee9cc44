/*
 * Declares an empty public class with no fields or methods.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public class EmptyPublicHolder {
}
