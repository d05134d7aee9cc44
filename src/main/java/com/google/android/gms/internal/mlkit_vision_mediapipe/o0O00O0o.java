package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00O0o extends oO0 implements oOO0OO0O {
    o0O00O0o(o0OoO00O marker) {
        super(o0O00O.zzb);
    }
}
