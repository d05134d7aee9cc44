/*
 * Builder for o0O000 whose two setters each copy the message before writing, reject null strings
 * and mark the field as set in zze.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00000 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private o0O00000() {
        super(o0O000.zzb);
    }

    o0O00000(o0O0O0O marker) {
        super(o0O000.zzb);
    }

    public final o0O00000 OooOOo(String str) {
        copyOnWrite();
        o0O000 optionsMessage = (o0O000) instance;
        // Calling getClass on a null str throws NullPointerException before any field is written.
        str.getClass();
        // Bit 2 pairs with zzg; OooOOo0 uses bit 1 for zzf.
        optionsMessage.zze |= 2;
        optionsMessage.zzg = str;
        return this;
    }

    public final o0O00000 OooOOo0(String str) {
        copyOnWrite();
        o0O000 optionsMessage = (o0O000) instance;
        str.getClass();
        optionsMessage.zze |= 1;
        optionsMessage.zzf = str;
        return this;
    }
}
