/*
 * An empty package-private class whose only member is a no-argument constructor.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

class o00Ooo {
    o00Ooo() {
    }
}
