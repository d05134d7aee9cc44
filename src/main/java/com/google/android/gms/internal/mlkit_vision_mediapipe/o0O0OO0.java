/*
 * Builder for o0O0OOO0, created at that message's ordinal 4; it adds no setters.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0OO0 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0O0OO0(o0O0O0O marker) {
        super(o0O0OOO0.zzb);
    }
}
