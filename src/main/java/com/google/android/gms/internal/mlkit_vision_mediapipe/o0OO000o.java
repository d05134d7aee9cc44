package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0OO000o extends oO0O00o0 implements oOO0OO0O {

    static final o0OO000o zzb = new o0OO000o();
    private boolean zzf;
    private String zze = "";

    static {
        oO0O00o0.OooOO0(o0OO000o.class, zzb);
    }

    private o0OO000o() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.oO0O00o0
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                        };
                return oO0O00o0.OooOoO(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0OO000o();

            case 4:
                return new o0OO000(null);

            default:
                return null;
        }
    }
}
