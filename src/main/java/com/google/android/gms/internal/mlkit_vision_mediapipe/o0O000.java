/*
 * Protobuf-lite message with two string fields, zzf and zzg. The o0O00000 builder returned by
 * OooOoOO tracks in the zze bits which of them were set.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O000 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O000 zzb;
    /**
     * The builder's setters set bit 1 when zzf is assigned and bit 2 when zzg is.
     */
    int zze;
    String zzf = "";
    String zzg = "";

    static {
        o0O000 optionsMessage = new o0O000();
        zzb = optionsMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O000.class, optionsMessage);
    }

    private o0O000() {
    }

    public static o0O00000 OooOoOO() {
        // The cast holds because ordinal 4 returns an o0O00000.
        return (o0O00000) zzb.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new o0O000();
            case 4:
                return new o0O00000((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
