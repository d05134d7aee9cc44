/*
 * Implements oo0o0Oo with an empty method, so the given property and value are ignored and the
 * iterator is never advanced.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.Iterator;

final class o0OOO0o implements oo0o0Oo {
    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.oo0o0Oo
    public final void OooO00o(OooOOO property, Iterator key, Object value) {
    }
}
