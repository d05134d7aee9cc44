package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O000Oo extends oO0 implements oOO0OO0O {
    o0O000Oo(o00OOOOo marker) {
        super(o0O000o0.zzb);
    }
}
