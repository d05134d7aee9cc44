package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0o0 extends oO0O00o0 implements oOO0OO0O {
    static final o0O0o0 zzb = new o0O0o0();
    private int zzh;
    private int zzn;
    private boolean zzo;
    private o0OOO0 zzp;
    private o0OOOO00 zzq;
    oo0ooO zzs;
    private o0OO0 zzv;
    private byte zzx = 2;
    private oO0O0Oo0 zze = oO0O00o0.OooOo();
    private oO0O0Oo0 zzf = oO0O00o0.OooOo();
    private oO0O0Oo0 zzg = oO0O00o0.OooOo();
    private oO0O0Oo0 zzi = oO0O00o0.OooOo();
    private oO0O0Oo0 zzj = oO0O00o0.OooOo();
    private oO0O0Oo0 zzk = oO0O00o0.OooOo();
    private oO0O0Oo0 zzl = oO0O00o0.OooOo();
    private oO0O0Oo0 zzm = oO0O00o0.OooOo();
    private oO0O0Oo0 zzr = oO0O00o0.OooOo();
    private String zzt = "";
    private String zzu = "";
    private oO0O0Oo0 zzw = oO0O00o0.OooOo();

    static {
        oO0O00o0.OooOO0(o0O0o0.class, zzb);
    }

    private o0O0o0() {
    }

    public static o0O0o0 OooOoo0(byte[] data, oO00o00O extensionRegistry) throws zzjb {
        return (o0O0o0) oO0O00o0.OooOOoo(zzb, data, extensionRegistry);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.oO0O00o0
    protected final Object OooOOO(int methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzx);

            case 2:
                objects =
                        new Object[]{
                                "",
                                o0O0o00O.class,
                                "",
                                s.class,
                                "",
                                o0OO0o00.class,
                                "",
                                "",
                                x.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                o0O.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                oO0OOo0o.class
                        };
                return oO0O00o0.OooOoO(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0O0o0();

            case 4:
                return new oo0OOoo(null);

            default:
                this.zzx = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
