/*
 * Singleton enum verifier for protobuf parsing. It accepts exactly the values 0, 1 and 2 and
 * rejects any other number, including negative ones.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.Internal;

final class ValidEnumVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new ValidEnumVerifier();

    private ValidEnumVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
