package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0oo00 extends oO0 implements oOO0OO0O {
    o0O0oo00(o0O0OOOo builder) {
        super(o0O.zzb);
    }
}
