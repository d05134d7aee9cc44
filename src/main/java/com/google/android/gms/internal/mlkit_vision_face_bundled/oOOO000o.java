/*
 * Public final class with no fields, constructors or methods declared.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oOOO000o {
}
