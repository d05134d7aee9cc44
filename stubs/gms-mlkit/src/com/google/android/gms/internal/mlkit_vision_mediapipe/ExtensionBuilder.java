// Stand-in for the builder of EmptyMessage (mlkit_vision_mediapipe), which no file of the tree holds;
// written like the package's other builders (o0O0OO0): it starts from the message's default instance.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

final class ExtensionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    ExtensionBuilder(o0O0O0O marker) {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }
}
