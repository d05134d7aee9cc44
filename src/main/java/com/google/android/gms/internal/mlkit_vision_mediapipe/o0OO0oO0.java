/*
 * Defines an extendable protobuf-lite message with an int and a boolean that defaults to true; as
 * an extendable message it can also carry extensions next to those fields.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO0oO0 extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {
    static final o0OO0oO0 zze = new o0OO0oO0();
    private int zzf;
    /**
     * Holds 2 until the default branch caches an initialization result of 0 or 1.
     */
    private byte zzh = 2;
    /**
     * Defaults to true, so an unset field reads as true rather than Java's default of false.
     */
    private boolean zzg = true;

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OO0oO0.class, zze);
    }

    private o0OO0oO0() {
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
                                ""
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zze,
                        "",
                        objects);

            case 5:
                return zze;

            case 3:
                return new o0OO0oO0();

            case 4:
                // Returns the extendable builder o0OO0o, which starts from zze.
                return new o0OO0o(null);

            default:
                this.zzh = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
