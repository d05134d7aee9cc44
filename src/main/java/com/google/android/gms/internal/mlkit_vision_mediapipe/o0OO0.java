/*
 * Defines an extendable protobuf-lite message with no fields of its own, so any content it carries
 * sits in extensions. The messages o0O0o0, o0OOO0 and o0OOOO00 hold it as a nested field.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO0 extends GeneratedMessageLite.ExtendableMessage implements MessageLiteOrBuilder {
    static final o0OO0 zze = new o0OO0();
    /**
     * Starts at 2 until the default branch caches the initialization result as 0 or 1.
     */
    private byte zzf = 2;

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OO0.class, zze);
    }

    private o0OO0() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzf);

            case 2:
                // No object array is passed because the schema declares no fields.
                return GeneratedMessageLite.newMessageInfo(
                        zze,
                        "",
                       null);

            case 5:
                return zze;

            case 3:
                return new o0OO0();

            case 4:
                return new o0OO00o0(null);

            default:
                this.zzf = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
