package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00 extends oO0O00o0 implements oOO0OO0O {
    static final o0O00 zzb;
    private int zze;
    Object zzg;
    int zzf = 0;

    static {
        o0O00 payloadMessage = new o0O00();
        zzb = payloadMessage;
        oO0O00o0.OooOO0(o0O00.class, payloadMessage);
    }

    private o0O00() {
    }

    public static o00Oo00 OooOoOO() {
        return (o00Oo00) zzb.OooOOOO();
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", "", o0OoOoOo.class, o0.class, o0O000.class, o0O000o0.class});
            case 3:
                return new o0O00();
            case 4:
                return new o00Oo00((o00OOOOo) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
