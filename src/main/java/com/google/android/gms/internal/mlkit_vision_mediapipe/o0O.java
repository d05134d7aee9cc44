/*
 * Protobuf-lite message holding two strings and an o0OO0 field. dynamicMethod provides its runtime
 * hooks, and zzh holds a memoized initialization flag.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O zzb;
    private o0OO0 zzg;
    private String zze = "";
    /**
     * 2 means the flag is not yet computed; the default branch stores 0 or 1.
     */
    private byte zzh = 2;
    private String zzf = "";

    static {
        o0O metadata = new o0O();
        zzb = metadata;
        GeneratedMessageLite.registerDefaultInstance(o0O.class, metadata);
    }

    private o0O() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                // Ordinal 0 (GET_MEMOIZED_IS_INITIALIZED) reports the memoized byte as it is.
                return Byte.valueOf(this.zzh);
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new o0O();
            case 4:
                return new o0O0oo00(null);
            case 5:
                return zzb;
            default:
                // Every other ordinal, including SET_MEMOIZED_IS_INITIALIZED, stores 1 when obj is
                // non-null and 0 otherwise, then returns null.
                this.zzh = (byte) (obj == null ? 0 : 1);
                return null;
        }
    }
}
