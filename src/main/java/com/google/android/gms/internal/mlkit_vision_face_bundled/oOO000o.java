/*
 * Declares an empty final class that has no members of its own.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oOO000o {
}
