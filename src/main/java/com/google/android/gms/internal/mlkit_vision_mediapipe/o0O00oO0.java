package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00oO0 extends oO0O000o implements oOO0OO0O {
    static final o0O00oO0 zze;
    private int zzf;
    private boolean zzg;
    private byte zzh = 2;

    static {
        o0O00oO0 flagMessage = new o0O00oO0();
        zze = flagMessage;
        oO0O00o0.OooOO0(o0O00oO0.class, flagMessage);
    }

    private o0O00oO0() {
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.zzh);
            case 2:
                return oO0O00o0.OooOoO(zze, "", new Object[]{"", ""});
            case 3:
                return new o0O00oO0();
            case 4:
                return new o0O00o00((o0oO0Ooo) null);
            case 5:
                return zze;
            default:
                this.zzh = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }
}
