package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO0o00 extends oO0O00o0 implements oOO0OO0O {
    static final o0OO0o00 zzb = new o0OO0o00();
    private int zze;
    private o0OO0oO0 zzk;
    private byte zzl = 2;
    private String zzf = "";
    private oO0O0Oo0 zzg = oO0O00o0.OooOo();
    private oO0O0Oo0 zzh = oO0O00o0.OooOo();
    private oO0O0Oo0 zzi = oO0O00o0.OooOo();
    private oO0O0Oo0 zzj = oO0O00o0.OooOo();

    static {
        oO0O00o0.OooOO0(o0OO0o00.class, zzb);
    }

    private o0OO0o00() {
    }

    @Override
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzl);

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        };
                return oO0O00o0.OooOoO(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0OO0o00();

            case 4:
                return new o0OOooO0(null);

            default:
                this.zzl = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
