/*
 * Builder for o0OOOO00, seeded with its default instance zzb; the constructor ignores its
 * argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OOO0OO extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0OOO0OO(o0OO builder) {
        super(o0OOOO00.zzb);
    }
}
