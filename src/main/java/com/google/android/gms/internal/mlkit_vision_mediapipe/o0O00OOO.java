/*
 * Protobuf-lite message holding one repeated field, zze, whose message info also names o0O00O.
 * OooOoo0 parses an instance from bytes against the default instance, and OooOoo hands back the
 * list for reading.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class o0O00OOO extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O00OOO zzb;
    /**
     * Starts as the shared empty protobuf list, so a fresh instance has zero elements.
     */
    private Internal.ProtobufList zze = GeneratedMessageLite.emptyProtobufList();

    static {
        o0O00OOO listMessage = new o0O00OOO();
        zzb = listMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O00OOO.class, listMessage);
    }

    private o0O00OOO() {
    }

    public static o0O00OOO OooOoo0(byte[] bArr) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
        // message.
        return GeneratedMessageLite.parseFrom(zzb, bArr);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", o0O00O.class});
            case 3:
                return new o0O00OOO();
            case 4:
                return new o0O00OO((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final List OooOoo() {
        // Returns the field's own list object, not a copy, as a raw List whose element types are
        // not checked here.
        return this.zze;
    }
}
