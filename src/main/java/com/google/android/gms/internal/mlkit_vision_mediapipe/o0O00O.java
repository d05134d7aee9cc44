/*
 * Protobuf-lite message with five float fields; four have getters, and zzi has none. Its builder
 * is o0O00O0o, created at ordinal 4, and the message info of o0O00OOO names this class.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00O extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final o0O00O zzb;
    private int zze;
    private float zzi;
    private float zzj;
    private float zzh;
    private float zzf;
    private float zzg;

    static {
        o0O00O rectMessage = new o0O00O();
        zzb = rectMessage;
        GeneratedMessageLite.registerDefaultInstance(o0O00O.class, rectMessage);
    }

    private o0O00O() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        switch (i.ordinal()) {
            case 0:
                // Reports initialized (1) unconditionally.
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(zzb, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new o0O00O();
            case 4:
                return new o0O00O0o((o0O0O0O) null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    /**
     * The getters do not follow declaration order: OooOoOO reads zzj, OooOoo reads zzg, OooOoo0
     * reads zzf and OooOooO reads zzh.
     */
    public final float OooOoOO() {
        return this.zzj;
    }

    public final float OooOoo() {
        return this.zzg;
    }

    public final float OooOoo0() {
        return this.zzf;
    }

    public final float OooOooO() {
        return this.zzh;
    }
}
