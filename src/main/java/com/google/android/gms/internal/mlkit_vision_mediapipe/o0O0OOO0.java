package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O0OOO0 extends oO0O00o0 implements oOO0OO0O {
    static final o0O0OOO0 zzb;
    private int zze;
    private long zzf;
    private long zzg = 1000000;
    private long zzh = 1;
    private oOo0oooO zzi = oO0O00o0.OooOo0O();

    static {
        o0O0OOO0 timingMessage = new o0O0OOO0();
        zzb = timingMessage;
        oO0O00o0.OooOO0(o0O0OOO0.class, timingMessage);
    }

    private o0O0OOO0() {
    }

    public final int OooOoOO() {
        return this.zzi.size();
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new o0O0OOO0();
            case 4:
                return new o0O0OO0((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final long OooOoo0(int i) {
        return this.zzi.OooO0Oo(0);
    }

    public static o0O0OOO0 Oooo000() {
        return zzb;
    }

    public final long OooOoo() {
        return this.zzh;
    }

    public final long OooOooO() {
        return this.zzf;
    }
}
