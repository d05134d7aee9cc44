package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OOooO0 extends oO0 implements oOO0OO0O {
    o0OOooO0(o0OO0O0 builder) {
        super(o0OO0o00.zzb);
    }
}
