/*
 * A public final class with no members; o00OO0OO casts the object it encodes to this type.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class o00oOoo {
}
