package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O extends oO0O00o0 implements oOO0OO0O {
    static final o0O zzb;
    private o0OO0 zzg;
    private String zze = "";
    private byte zzh = 2;
    private String zzf = "";

    static {
        o0O metadata = new o0O();
        zzb = metadata;
        oO0O00o0.OooOO0(o0O.class, metadata);
    }

    private o0O() {
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.zzh);
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new o0O();
            case 4:
                return new o0O0oo00(null);
            case 5:
                return zzb;
            default:
                this.zzh = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }
}
