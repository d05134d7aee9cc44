/*
 * Builder for StreamTimestamps that passes the message's default instance to MessageBuilder and
 * adds nothing else.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class StreamTimestampsBuilder extends MessageBuilder implements MessageOrBuilder {
    StreamTimestampsBuilder(TimestampsBuilderTag timestampsBuilderTag) {
        super(StreamTimestamps.DEFAULT_INSTANCE);
    }
}
