/*
 * Declares a generic marker interface with one type parameter and no methods.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public interface TypedMarker<T> {
}
