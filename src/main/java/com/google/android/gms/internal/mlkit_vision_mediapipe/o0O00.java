/*
 * Protobuf-lite message whose zzg slot holds one of several message values, with zzf naming which
 * one; a zzf of 0 means none is set. Builders come from OooOoOO, and their setters fill the slot.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O00 zzb;
    private int zze;
    Object zzg;
    int zzf = 0;

    static {
        o0O00 payloadMessage = new o0O00();
        zzb = payloadMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O00.class, payloadMessage);
    }

    private o0O00() {
    }

    /**
     * createBuilder goes through dynamicMethod ordinal 4 (NEW_BUILDER), which returns an o00Oo00,
     * so the cast holds.
     */
    public static o00Oo00 OooOoOO() {
        return (o00Oo00) zzb.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                // Reports initialized (1) without checking any field.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", "", o0OoOoOo.class, o0.class, o0O000.class, o0O000o0.class});
            case 3:
                return new o0O00();
            case 4:
                return new o00Oo00((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
