/*
 * Extendable builder for o0OO0oO0, seeded with its default instance zze; the constructor ignores
 * its argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0OO0o extends GeneratedMessageLite.ExtendableBuilder implements MessageLiteOrBuilder {
    o0OO0o(o0OO0O0 builder) {
        super(o0OO0oO0.zze);
    }
}
