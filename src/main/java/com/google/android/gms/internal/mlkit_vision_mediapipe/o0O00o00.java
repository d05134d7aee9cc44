package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00o00 extends oO0O000 implements oOO0OO0O {
    o0O00o00(o0oO0Ooo marker) {
        super(o0O00oO0.zze);
    }
}
