package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00O extends oO0O00o0 implements oOO0OO0O {
    static final o0O00O zzb;
    private int zze;
    private float zzi;
    private float zzj;
    private float zzh;
    private float zzf;
    private float zzg;

    static {
        o0O00O rectMessage = new o0O00O();
        zzb = rectMessage;
        oO0O00o0.OooOO0(o0O00O.class, rectMessage);
    }

    private o0O00O() {
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new o0O00O();
            case 4:
                return new o0O00O0o((o0OoO00O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final float OooOoOO() {
        return this.zzj;
    }

    public final float OooOoo() {
        return this.zzg;
    }

    public final float OooOoo0() {
        return this.zzf;
    }

    public final float OooOooO() {
        return this.zzh;
    }
}
