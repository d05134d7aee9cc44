package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class ValidEnumVerifier implements EnumVerifier {
    static final EnumVerifier INSTANCE = new ValidEnumVerifier();

    private ValidEnumVerifier() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.EnumVerifier
    public final boolean isValid(int i) {
        // Only 0, 1 and 2 pass; negative and larger values are rejected.
        return i == 0 || i == 1 || i == 2;
    }
}
