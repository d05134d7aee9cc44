package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OOO0OO extends oO0 implements oOO0OO0O {
    o0OOO0OO(o0OO builder) {
        super(o0OOOO00.zzb);
    }
}
