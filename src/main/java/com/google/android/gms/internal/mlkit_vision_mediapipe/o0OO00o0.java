package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO00o0 extends oO0O000 implements oOO0OO0O {
    o0OO00o0(o0OO00OO builder) {
        super(o0OO0.zze);
    }
}
