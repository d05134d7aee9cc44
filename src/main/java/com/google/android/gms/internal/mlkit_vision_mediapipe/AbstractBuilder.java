/*
 * Base for builders that merge another message into their own. mergeFrom accepts only an instance
 * of the same class as the builder's default instance and throws IllegalArgumentException
 * otherwise. It then passes the message to the subclass's mergeFromMessage and returns this
 * builder for chaining.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public abstract class AbstractBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilder<MessageType, BuilderType>>
        implements MessageLiteBuilder {
    protected abstract AbstractBuilder mergeFromMessage(AbstractMessage abstractMessage);

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.MessageLiteBuilder
    public final MessageLiteBuilder mergeFrom(MessageLite messageLite) {
        if (!getDefaultInstanceForType().getClass().isInstance(messageLite)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        mergeFromMessage((AbstractMessage) messageLite);
        return this;
    }
}
