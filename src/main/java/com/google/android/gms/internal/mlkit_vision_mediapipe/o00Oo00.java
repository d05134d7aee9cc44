package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class o00Oo00 extends oO0 implements oOO0OO0O {
    private o00Oo00() {
        super(o0O00.zzb);
    }

    o00Oo00(o00OOOOo marker) {
        super(o0O00.zzb);
    }

    public final o00Oo00 OooOOo(o0O00000 optionsBuilder) {
        if (Oooo000) {
            OooOOOO();
            Oooo000 = false;
        }
        o0O00 payloadMessage = (o0O00) OooOooo;
        o0O000 optionsMessage = (o0O000) optionsBuilder.OooO0oo();
        optionsMessage.getClass();
        payloadMessage.zzg = optionsMessage;
        payloadMessage.zzf = 3;
        return this;
    }

    public final o00Oo00 OooOOo0(oo00oO builder) {
        if (Oooo000) {
            OooOOOO();
            Oooo000 = false;
        }
        o0O00 payloadMessage = (o0O00) OooOooo;
        o0 value = (o0) builder.OooO0oo();
        value.getClass();
        payloadMessage.zzg = value;
        payloadMessage.zzf = 2;
        return this;
    }
}
