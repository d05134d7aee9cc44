package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O000 extends oO0O00o0 implements oOO0OO0O {
    static final o0O000 zzb;
    int zze;
    String zzf = "";
    String zzg = "";

    static {
        o0O000 optionsMessage = new o0O000();
        zzb = optionsMessage;
        oO0O00o0.OooOO0(o0O000.class, optionsMessage);
    }

    private o0O000() {
    }

    public static o0O00000 OooOoOO() {
        return (o0O00000) zzb.OooOOOO();
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new o0O000();
            case 4:
                return new o0O00000((o00OOOOo) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
