/*
 * Protobuf-lite message with two private int fields and no accessors. dynamicMethod supplies its
 * schema, new instances, its o0O000Oo builder and its default instance.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O000o0 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O000o0 zzb;
    private int zze;
    /**
     * Defaults to -1, so an instance where this field was never set holds -1 rather than 0.
     */
    private int zzf = -1;

    static {
        o0O000o0 indexMessage = new o0O000o0();
        zzb = indexMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O000o0.class, indexMessage);
    }

    private o0O000o0() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                // Reports initialized (1) without inspecting any field.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", ""});
            case 3:
                return new o0O000o0();
            case 4:
                return new o0O000Oo((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
