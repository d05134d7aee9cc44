package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO0o extends oO0O000 implements oOO0OO0O {
    o0OO0o(o0OO0O0 builder) {
        super(o0OO0oO0.zze);
    }
}
