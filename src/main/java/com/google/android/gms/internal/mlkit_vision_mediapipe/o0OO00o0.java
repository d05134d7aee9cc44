/*
 * Extendable builder for o0OO0, seeded with its default instance zze; the constructor ignores its
 * argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO00o0 extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {
    o0OO00o0(o0OO00OO builder) {
        super(o0OO0.zze);
    }
}
