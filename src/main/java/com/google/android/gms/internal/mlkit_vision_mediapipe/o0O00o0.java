/*
 * Enum verifier that accepts exactly 0 through 4: 3 is in range, while -1 and 5 are not.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.Internal;

final class o0O00o0 implements Internal.EnumVerifier {
    static final Internal.EnumVerifier OooO00o = new o0O00o0();

    private o0O00o0() {
    }

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
