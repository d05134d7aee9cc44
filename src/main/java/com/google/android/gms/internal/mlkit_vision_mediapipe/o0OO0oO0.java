package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO0oO0 extends oO0O000o implements oOO0OO0O {
    static final o0OO0oO0 zze = new o0OO0oO0();
    private int zzf;
    private byte zzh = 2;
    private boolean zzg = true;

    static {
        oO0O00o0.OooOO0(o0OO0oO0.class, zze);
    }

    private o0OO0oO0() {
    }

    @Override
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzh);

            case 2:
                objects =
                        new Object[]{
                                "",
                                ""
                        };
                return oO0O00o0.OooOoO(
                        zze,
                        "",
                        objects);

            case 5:
                return zze;

            case 3:
                return new o0OO0oO0();

            case 4:
                return new o0OO0o(null);

            default:
                this.zzh = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
