/*
 * Builder for o0O000o0, created by that message's ordinal 4, with no setters of its own.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O000Oo extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0O000Oo(o0O0O0O marker) {
        super(o0O000o0.zzb);
    }
}
