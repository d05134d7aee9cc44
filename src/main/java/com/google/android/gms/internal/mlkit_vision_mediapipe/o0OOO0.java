/*
 * Defines a protobuf-lite message with a string that defaults to "DefaultInputStreamHandler", an
 * int and a nested extendable o0OO0 message. The messages o0O0o0 and o0O0o00O hold it as a field.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OOO0 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0OOO0 zzb = new o0OOO0();
    private int zze;
    private o0OO0 zzg;
    /**
     * Starts at 2, meaning the initialization check has not run; the default branch stores 0 or 1.
     */
    private byte zzh = 2;
    /**
     * An unset field reads as this text, not as the empty string.
     */
    private String zzf = "DefaultInputStreamHandler";

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OOO0.class, zzb);
    }

    private o0OOO0() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzh);

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                                ""
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "", objects);

            case 5:
                return zzb;

            case 3:
                return new o0OOO0();

            case 4:
                // Returns a builder of type o0OOO00, seeded from zzb.
                return new o0OOO00(null);

            default:
                this.zzh = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
