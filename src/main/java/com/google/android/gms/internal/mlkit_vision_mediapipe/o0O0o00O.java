package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0o00O extends oO0O00o0 implements oOO0OO0O {
    static final o0O0o00O zzb = new o0O0o00O();
    private o0O00oO0 zzk;
    private int zzm;
    private int zzn;
    private o0OOO0 zzo;
    private o0OOOO00 zzp;
    private oo0ooO zzs;
    private int zzt;
    private byte zzw = 2;
    private String zze = "";
    private String zzf = "";
    private oO0O0Oo0 zzg = oO0O00o0.OooOo();
    private oO0O0Oo0 zzh = oO0O00o0.OooOo();
    private oO0O0Oo0 zzi = oO0O00o0.OooOo();
    private oO0O0Oo0 zzj = oO0O00o0.OooOo();
    private oO0O0Oo0 zzl = oO0O00o0.OooOo();
    private oO0O0Oo0 zzq = oO0O00o0.OooOo();
    private String zzr = "";
    private oO0O0Oo0 zzu = oO0O00o0.OooOo();
    private oO0O0Oo0 zzv = oO0O00o0.OooOo();

    static {
        oO0O00o0.OooOO0(o0O0o00O.class, zzb);
    }

    private o0O0o00O() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.oO0O00o0
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzw);

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                oO0OOo0o.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                o0OO000o.class,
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
                return new o0O0o00O();

            case 4:
                return new o0O0o000(null);

            default:
                this.zzw = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
