package com.google.android.gms.internal.mlkit_vision_mediapipe;

final class o0O00o0 implements oO0O0 {
    static final oO0O0 OooO00o = new o0O00o0();

    private o0O00o0() {
    }

    @Override
    public final boolean OooO0Oo(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
