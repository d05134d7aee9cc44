package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO0 extends oO0O000o implements oOO0OO0O {
    static final o0OO0 zze = new o0OO0();
    private byte zzf = 2;

    static {
        oO0O00o0.OooOO0(o0OO0.class, zze);
    }

    private o0OO0() {
    }

    @Override
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzf);

            case 2:
                return oO0O00o0.OooOoO(
                        zze,
                        "",
                       null);

            case 5:
                return zze;

            case 3:
                return new o0OO0();

            case 4:
                return new o0OO00o0(null);

            default:
                this.zzf = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
