/*
 * Defines a protobuf-lite message with ten repeated fields, two strings, two ints, a boolean and
 * nested messages of types o0OOO0, o0OOOO00, oo0ooO and o0OO0, plus a static parse entry point.
 * The protobuf runtime works with the message through dynamicMethod. It asks that method for the
 * schema, fresh instances, builders of type oo0OOoo and the shared default zzb, and it reads or
 * stores the cached initialization result in zzx. Parsing starts from zzb, which class
 * initialization creates and registers before any static method can run.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0o0 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * This instance is created before the static block registers it, because static initializers
     * run in textual order; if the block came first, it would register null.
     */
    static final o0O0o0 zzb = new o0O0o0();
    private int zzh;
    private int zzn;
    private boolean zzo;
    private o0OOO0 zzp;
    private o0OOOO00 zzq;
    oo0ooO zzs;
    private o0OO0 zzv;
    /**
     * A value of 2 means the initialization check has not run yet; the default branch later stores
     * 0 or 1.
     */
    private byte zzx = 2;
    private Internal.ProtobufList zze = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzf = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzi = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzj = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzk = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzl = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzm = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzr = GeneratedMessageLite.emptyProtobufList();
    private String zzt = "";
    private String zzu = "";
    private Internal.ProtobufList zzw = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(o0O0o0.class, zzb);
    }

    private o0O0o0() {
    }

    /**
     * Parses the given bytes and resolves extensions through the registry; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static o0O0o0 OooOoo0(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (o0O0o0) GeneratedMessageLite.parseFrom(zzb, data, extensionRegistry);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        // The ordinals follow protobuf-lite's MethodToInvoke order: 0 reads the cached flag, 2
        // builds the schema, 3 makes a new instance, 4 a builder and 5 returns the default
        // instance.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzx);

            case 2:
                objects =
                        new Object[]{
                                "",
                                o0O0o00O.class,
                                "",
                                s.class,
                                "",
                                o0OO0o00.class,
                                "",
                                "",
                                x.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                o0O.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                oO0OOo0o.class
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "",
                        objects);

            case 5:
                return zzb;

            case 3:
                return new o0O0o0();

            case 4:
                return new oo0OOoo(null);

            default:
                // A non-null arg0 caches 1 and a null arg0 caches 0, and case 0 then returns that
                // value without checking again.
                this.zzx = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
