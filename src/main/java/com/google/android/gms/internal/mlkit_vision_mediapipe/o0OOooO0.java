/*
 * Builder for o0OO0o00, seeded with its default instance zzb; the constructor ignores its
 * argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OOooO0 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0OOooO0(o0OO0O0 builder) {
        super(o0OO0o00.zzb);
    }
}
