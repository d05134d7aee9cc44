/*
 * Defines a protobuf-lite message with a string that defaults to "InOrderOutputStreamHandler", an
 * int, a repeated list and a nested extendable o0OO0 message. The messages o0O0o0 and o0O0o00O
 * hold it as a field.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OOOO00 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0OOOO00 zzb = new o0OOOO00();
    private int zze;
    private o0OO0 zzh;
    /**
     * Starts at 2 until the default branch caches the initialization result as 0 or 1.
     */
    private byte zzi = 2;
    /**
     * An unset field reads as this text, not as the empty string.
     */
    private String zzf = "InOrderOutputStreamHandler";
    /**
     * Starts as the shared empty list, so an unset repeated field allocates nothing.
     */
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OOOO00.class, zzb);
    }

    private o0OOOO00() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzi);

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                ""
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0OOOO00();

            case 4:
                // Returns a builder of type o0OOO0OO, seeded from zzb.
                return new o0OOO0OO(null);

            default:
                this.zzi = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
