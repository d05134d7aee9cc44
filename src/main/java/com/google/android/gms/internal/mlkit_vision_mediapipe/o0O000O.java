package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O000O extends oO0 implements oOO0OO0O {
    o0O000O(o00OOOOo marker) {
        super(o0OoOoOo.zzb);
    }
}
