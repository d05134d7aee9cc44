/*
 * Defines a small protobuf-lite message with one string and one boolean; the runtime reaches it
 * through dynamicMethod.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO000o extends GeneratedMessageLite implements MessageLiteOrBuilder {

    static final o0OO000o zzb = new o0OO000o();
    private boolean zzf;
    /**
     * Defaults to the empty string, so an unset field reads as empty rather than null.
     */
    private String zze = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OO000o.class, zzb);
    }

    private o0OO000o() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Reports the message as initialized without checking any field, so no flag is
                // cached.
                return (byte) 1;

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0OO000o();

            case 4:
                return new o0OO000(null);

            default:
                // Other requests, such as storing an initialization result, return null and have
                // no side effects.
                return null;
        }
    }
}
