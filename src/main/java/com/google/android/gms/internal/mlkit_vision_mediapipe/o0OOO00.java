package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OOO00 extends oO0 implements oOO0OO0O {
    o0OOO00(o0OO builder) {
        super(o0OOO0.zzb);
    }
}
