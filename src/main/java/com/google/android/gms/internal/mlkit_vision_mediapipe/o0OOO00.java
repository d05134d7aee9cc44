/*
 * Builder for o0OOO0, seeded with its default instance zzb; the constructor ignores its argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OOO00 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0OOO00(o0OO builder) {
        super(o0OOO0.zzb);
    }
}
