package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O000o0 extends oO0O00o0 implements oOO0OO0O {
    static final o0O000o0 zzb;
    private int zze;
    private int zzf = -1;

    static {
        o0O000o0 indexMessage = new o0O000o0();
        zzb = indexMessage;
        oO0O00o0.OooOO0(o0O000o0.class, indexMessage);
    }

    private o0O000o0() {
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", ""});
            case 3:
                return new o0O000o0();
            case 4:
                return new o0O000Oo((o00OOOOo) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
