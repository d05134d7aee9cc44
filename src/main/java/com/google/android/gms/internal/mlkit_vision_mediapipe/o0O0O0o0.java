/*
 * Protobuf-lite message holding a string, a boolean and a nested o0O0OOO0 message in zzh. It
 * declares no accessors; dynamicMethod supplies its schema, instances and o0O0O0Oo builder.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0O0o0 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O0O0o0 zzb;
    private int zze;
    private boolean zzg;
    private String zzf = "";
    /**
     * Starts null in every new instance.
     */
    private o0O0OOO0 zzh;

    static {
        o0O0O0o0 configMessage = new o0O0O0o0();
        zzb = configMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O0O0o0.class, configMessage);
    }

    private o0O0O0o0() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                // Reports initialized (1) without checking the nested message.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new o0O0O0o0();
            case 4:
                return new o0O0O0Oo((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
