/*
 * Empty final class; no fields, no methods.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oO0OO00 {
}
