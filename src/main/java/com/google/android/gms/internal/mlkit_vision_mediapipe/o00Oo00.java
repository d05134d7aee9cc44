/*
 * Builder for o0O00 whose two setters each put a built message into the shared zzg slot and record
 * its kind in zzf, so a later call replaces an earlier one.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o00Oo00 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private o00Oo00() {
        super(o0O00.zzb);
    }

    o00Oo00(o0O0O0O marker) {
        super(o0O00.zzb);
    }

    public final o00Oo00 OooOOo(o0O00000 optionsBuilder) {
        copyOnWrite();
        o0O00 payloadMessage = (o0O00) instance;
        o0O000 optionsMessage = (o0O000) optionsBuilder.build();
        // Throws NullPointerException if build returned null.
        optionsMessage.getClass();
        payloadMessage.zzg = optionsMessage;
        // Case 3 marks an o0O000 value; OooOOo0 below uses case 2.
        payloadMessage.zzf = 3;
        return this;
    }

    public final o00Oo00 OooOOo0(oo00oO builder) {
        copyOnWrite();
        o0O00 payloadMessage = (o0O00) instance;
        o0 value = (o0) builder.build();
        value.getClass();
        payloadMessage.zzg = value;
        payloadMessage.zzf = 2;
        return this;
    }
}
