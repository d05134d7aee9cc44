package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0oo0o extends oO0O00o0 implements oOO0OO0O {
    static final o0O0oo0o zzb = new o0O0oo0o();
    private int zze;
    private long zzg;
    private long zzh;
    private o0O0OOO0 zzi;
    private o0O0OOO0 zzj;
    private o0O0OOO0 zzk;
    private String zzf = "";
    private oO0O0Oo0 zzl = oO0O00o0.OooOo();

    static {
        oO0O00o0.OooOO0(o0O0oo0o.class, zzb);
    }

    private o0O0oo0o() {
    }

    public static o0O0oo0o OooOoo0(byte[] data) throws zzjb {
        return (o0O0oo0o) oO0O00o0.OooOOo(zzb, data);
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
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                o0O0O0o0.class
                        };
                return oO0O00o0.OooOoO(
                        zzb,
                        "",
                        objects);

            case 3:
                return new o0O0oo0o();

            case 4:
                return new o0oO0O0o(null);

            case 5:
                return zzb;

            default:
                return null;
        }
    }

    public final o0O0OOO0 OooOoo() {
        return this.zzi == null ? o0O0OOO0.Oooo000() : this.zzi;
    }

    public final String OooOooO() {
        return this.zzf;
    }
}
