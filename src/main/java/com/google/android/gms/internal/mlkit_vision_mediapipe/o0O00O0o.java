/*
 * Builder for o0O00O, returned by its ordinal 4, declaring no setters of its own.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O00O0o extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0O00O0o(o0O0O0O marker) {
        super(o0O00O.zzb);
    }
}
