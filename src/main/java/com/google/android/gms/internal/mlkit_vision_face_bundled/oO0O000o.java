/*
 * Empty final class with nothing declared inside.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oO0O000o {
}
