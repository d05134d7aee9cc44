package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.util.List;

public final class o0O00OOO extends oO0O00o0 implements oOO0OO0O {
    static final o0O00OOO zzb;
    private oO0O0Oo0 zze = oO0O00o0.OooOo();

    static {
        o0O00OOO listMessage = new o0O00OOO();
        zzb = listMessage;
        oO0O00o0.OooOO0(o0O00OOO.class, listMessage);
    }

    private o0O00OOO() {
    }

    public static o0O00OOO OooOoo0(byte[] bArr) throws zzjb {
        return (o0O00OOO) oO0O00o0.OooOOo(zzb, bArr);
    }

    @Override
    protected final Object OooOOO(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return oO0O00o0.OooOoO(zzb, "", new Object[]{"", o0O00O.class});
            case 3:
                return new o0O00OOO();
            case 4:
                return new o0O00OO((o0OoO00O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final List OooOoo() {
        return this.zze;
    }
}
