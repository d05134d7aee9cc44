package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0OO0 extends oO0 implements oOO0OO0O {
    o0O0OO0(o0O0O0O marker) {
        super(o0O0OOO0.zzb);
    }
}
