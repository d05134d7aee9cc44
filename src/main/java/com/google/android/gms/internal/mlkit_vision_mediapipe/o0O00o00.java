/*
 * Extendable builder for o0O00oO0, built from its default instance, which is held in zze rather
 * than zzb.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00o00 extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {
    o0O00o00(o0O0O0O marker) {
        super(o0O00oO0.zze);
    }
}
