/*
 * Defines a protobuf-lite message with a string, an int, four repeated fields and a nested
 * extendable o0OO0oO0 message. The runtime drives it through dynamicMethod, and its builder type
 * is o0OOooO0.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO0o00 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0OO0o00 zzb = new o0OO0o00();
    private int zze;
    private o0OO0oO0 zzk;
    /**
     * 2 means the initialization check has not run; the default branch later stores 0 or 1.
     */
    private byte zzl = 2;
    private String zzf = "";
    /**
     * Each list starts as the shared empty list, so unset repeated fields need no allocation.
     */
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzh = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzi = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzj = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(o0OO0o00.class, zzb);
    }

    private o0OO0o00() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Returns the cached result, which is still 2 if the runtime has not computed it
                // yet.
                return Byte.valueOf(this.zzl);

            case 2:
                objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        };
                // The schema array for this message contains only string entries and no class
                // references.
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0OO0o00();

            case 4:
                return new o0OOooO0(null);

            default:
                // Caches 1 when arg0 is non-null and 0 when it is null.
                this.zzl = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
