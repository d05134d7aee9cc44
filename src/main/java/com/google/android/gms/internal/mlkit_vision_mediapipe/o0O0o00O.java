/*
 * Defines a protobuf-lite message with three strings, eight repeated fields, three ints and nested
 * messages of types o0O00oO0, o0OOO0, o0OOOO00 and oo0ooO. The protobuf runtime works with it only
 * through dynamicMethod, which supplies the schema, new instances, builders of type o0O0o000 and
 * the registered default zzb. The initialization result is cached in zzw, so later checks read the
 * stored byte.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0o00O extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created before the static block below registers it, so registration never sees null.
     */
    static final o0O0o00O zzb = new o0O0o00O();
    private o0O00oO0 zzk;
    private int zzm;
    private int zzn;
    private o0OOO0 zzo;
    private o0OOOO00 zzp;
    private oo0ooO zzs;
    private int zzt;
    /**
     * Starts at 2, meaning the initialization check has not run; afterwards it holds 0 or 1.
     */
    private byte zzw = 2;
    private String zze = "";
    private String zzf = "";
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzh = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzi = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzj = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzl = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzq = GeneratedMessageLite.emptyProtobufList();
    private String zzr = "";
    private Internal.ProtobufList zzu = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList zzv = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(o0O0o00O.class, zzb);
    }

    private o0O0o00O() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.zzw);

            case 2:
                // The two class entries, oO0OOo0o and o0OO000o, give the runtime the message types
                // it must instantiate for those schema fields.
                objects =
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                oO0OOo0o.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                o0OO000o.class,
                                "",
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
                return new o0O0o00O();

            // Returns a builder seeded from the default instance; the null argument only selects
            // the constructor.
            case 4:
                return new o0O0o000(null);

            default:
                // A null arg0 caches 0 and any other value caches 1, and case 0 returns that value
                // afterwards.
                this.zzw = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
