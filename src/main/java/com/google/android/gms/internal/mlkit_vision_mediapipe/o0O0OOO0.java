/*
 * Protobuf-lite message with two long scalars that have getters, a third long defaulting to
 * 1000000 with no getter, and a repeated long list read by index. Oooo000 returns the shared
 * default instance, whose fields hold these initial values.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0OOO0 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O0OOO0 zzb;
    private int zze;
    private long zzf;
    private long zzg = 1000000;
    /**
     * OooOoo returns this field, so an instance where it was never set yields 1.
     */
    private long zzh = 1;
    private Internal.LongList zzi = GeneratedMessageLite.emptyLongList();

    static {
        o0O0OOO0 timingMessage = new o0O0OOO0();
        zzb = timingMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O0OOO0.class, timingMessage);
    }

    private o0O0OOO0() {
    }

    public final int OooOoOO() {
        // Counts the entries in zzi; valid indexes for OooOoo0 run from 0 to this count minus one.
        return this.zzi.size();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new o0O0OOO0();
            case 4:
                return new o0O0OO0((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final long OooOoo0(int i) {
        // Reads the primitive long without boxing; an index outside the list throws
        // IndexOutOfBoundsException.
        return this.zzi.getLong(i);
    }

    public static o0O0OOO0 Oooo000() {
        return zzb;
    }

    public final long OooOoo() {
        return this.zzh;
    }

    public final long OooOooO() {
        return this.zzf;
    }
}
