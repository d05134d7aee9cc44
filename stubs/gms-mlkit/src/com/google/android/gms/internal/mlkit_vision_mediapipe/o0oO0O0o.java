// Stand-in for the builder of the message o0O0oo0o (mlkit_vision_mediapipe), which no file of the tree holds;
// written like the package's other builders (o0O0OO0): it starts from the message's default instance.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

final class o0oO0O0o extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    o0oO0O0o(o0O0O0O marker) {
        super(o0O0oo0o.zzb);
    }
}
