/*
 * Mutable node holding a nullable String and Object plus a reference to another node of this type.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import javax.annotation.CheckForNull;

class oOO00O {
    @CheckForNull
    String OooO00o;
    @CheckForNull
    Object OooO0O0;
    @CheckForNull
    oOO00O OooO0OO;

    oOO00O(o00Ooo marker) {
    }
}
