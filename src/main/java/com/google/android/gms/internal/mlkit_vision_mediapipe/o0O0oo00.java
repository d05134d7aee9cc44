/*
 * Builder for o0O, seeded with o0O's default instance zzb; the constructor ignores its argument.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class o0O0oo00 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0O0oo00(o0O0OOOo builder) {
        super(o0O.zzb);
    }
}
