/*
 * Extendable protobuf-lite message with an int, a boolean and a memoized initialization byte.
 * Unlike its neighbours, it keeps its default instance in zze, which o0O00o00 builds from.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00oO0 extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {
    static final o0O00oO0 zze;
    private int zzf;
    private boolean zzg;
    /**
     * 2 marks the result as not yet computed; the default branch overwrites it with 0 or 1.
     */
    private byte zzh = 2;

    static {
        o0O00oO0 flagMessage = new o0O00oO0();
        zze = flagMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O00oO0.class, flagMessage);
    }

    private o0O00oO0() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzh);
            case 2:
                return GeneratedMessageLite.newMessageInfo(zze, "", new Object[]{"", ""});
            case 3:
                return new o0O00oO0();
            case 4:
                return new o0O00o00((o0O0O0O) null);
            case 5:
                return zze;
            default:
                // Ordinal 1 (SET_MEMOIZED_IS_INITIALIZED) and other unmatched ordinals land here:
                // a non-null obj stores 1, and a null obj stores 0.
                this.zzh = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }
}
