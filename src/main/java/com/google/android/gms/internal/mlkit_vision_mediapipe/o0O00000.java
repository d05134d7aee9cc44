package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o0O00000 extends oO0 implements oOO0OO0O {
    private o0O00000() {
        super(o0O000.zzb);
    }

    o0O00000(o00OOOOo marker) {
        super(o0O000.zzb);
    }

    public final o0O00000 OooOOo(String str) {
        if (Oooo000) {
            OooOOOO();
            Oooo000 = false;
        }
        o0O000 optionsMessage = (o0O000) OooOooo;
        str.getClass();
        optionsMessage.zze |= 2;
        optionsMessage.zzg = str;
        return this;
    }

    public final o0O00000 OooOOo0(String str) {
        if (Oooo000) {
            OooOOOO();
            Oooo000 = false;
        }
        o0O000 optionsMessage = (o0O000) OooOooo;
        str.getClass();
        optionsMessage.zze |= 1;
        optionsMessage.zzf = str;
        return this;
    }
}
