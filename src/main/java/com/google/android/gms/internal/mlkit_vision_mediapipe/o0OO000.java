package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO000 extends oO0 implements oOO0OO0O {
    o0OO000(o0O0OOOo builder) {
        super(o0OO000o.zzb);
    }
}
