/*
 * Defines a protobuf-lite message with a string, two longs, an int, three nested o0O0OOO0 messages
 * and a repeated list. A static method parses it from bytes and two accessors read it. It keeps no
 * initialization flag.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0oo0o extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O0oo0o zzb = new o0O0oo0o();
    private int zze;
    private long zzg;
    private long zzh;
    private o0O0OOO0 zzi;
    private o0O0OOO0 zzj;
    private o0O0OOO0 zzk;
    private String zzf = "";
    private Internal.ProtobufList zzl = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(o0O0oo0o.class, zzb);
    }

    private o0O0oo0o() {
    }

    /**
     * Parses without an extension registry; malformed bytes raise InvalidProtocolBufferException.
     */
    public static o0O0oo0o OooOoo0(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(zzb, data);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object[] objects;
        switch (methodToInvoke.ordinal()) {
            case 0:
                // Reports the message as initialized without checking any field.
                return (byte) 1;

            case 2:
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
                                o0O0O0o0.class
                        };
                return GeneratedMessageLite.newMessageInfo(
                        zzb,
                        "",
                        objects);

            case 3:
                return new o0O0oo0o();

            case 4:
                return new o0oO0O0o(null);

            case 5:
                return zzb;

            default:
                // Other requests, including storing an initialization result, return null and
                // change nothing.
                return null;
        }
    }

    /**
     * Returns zzi, or the result of o0O0OOO0.Oooo000() when zzi was never set, so an unset field
     * does not come back as a bare null reference.
     */
    public final o0O0OOO0 OooOoo() {
        return this.zzi == null ? o0O0OOO0.Oooo000() : this.zzi;
    }

    /**
     * Returns zzf, which is the empty string when the field was never set.
     */
    public final String OooOooO() {
        return this.zzf;
    }
}
