package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OOOO00 extends oO0O00o0 implements oOO0OO0O {
    static final o0OOOO00 zzb = new o0OOOO00();
    private int zze;
    private o0OO0 zzh;
    private byte zzi = 2;
    private String zzf = "InOrderOutputStreamHandler";
    private oO0O0Oo0 zzg = oO0O00o0.OooOo();

    static {
        oO0O00o0.OooOO0(o0OOOO00.class, zzb);
    }

    private o0OOOO00() {
    }

    @Override
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzi);

            case 2:
                objects =
                        new Object[]{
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
                return new o0OOOO00();

            case 4:
                return new o0OOO0OO(null);

            default:
                this.zzi = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
