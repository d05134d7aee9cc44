/*
 * Empty final class with no fields or methods, so instances hold no state.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class FaceLandmarkHolder2 {
}
