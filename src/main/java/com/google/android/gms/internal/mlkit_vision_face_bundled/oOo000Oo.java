/*
 * Empty public final class; it has no state and no behaviour.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class oOo000Oo {
}
