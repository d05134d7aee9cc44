package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0O0o0 extends oO0O00o0 implements oOO0OO0O {
    static final o0O0O0o0 zzb;
    private int zze;
    private boolean zzg;
    private String zzf = "";
    private o0O0OOO0 zzh;

    static {
        o0O0O0o0 configMessage = new o0O0O0o0();
        zzb = configMessage;
        oO0O00o0.OooOO0(o0O0O0o0.class, configMessage);
    }

    private o0O0O0o0() {
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new o0O0O0o0();
            case 4:
                return new o0O0O0Oo((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
