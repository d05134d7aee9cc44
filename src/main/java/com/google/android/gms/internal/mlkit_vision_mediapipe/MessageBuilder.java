/*
 * Builds a message by changing one instance in place and freezing it on build. Merges go through
 * the schema that SchemaRegistry returns for the message class. buildPartial makes the instance
 * immutable and sets isBuilt, and any later merge first swaps in a mutable copy, so a message
 * already handed out is not changed. The default instance supplies new instances and new builders,
 * and it serves the same-type check in AbstractBuilder.mergeFrom.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public class MessageBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends AbstractBuilder<MessageType, BuilderType> {
    private final GeneratedMessageLite defaultInstance;
    protected GeneratedMessageLite instance;
    protected boolean isBuilt;

    protected MessageBuilder(MessageType generatedMessageLite) {
        this.defaultInstance = generatedMessageLite;
        // dynamicMethod code 4 is used here and in copyOnWrite as the source of a fresh message of
        // the same type, which is then mutated in place.
        this.instance = (GeneratedMessageLite) generatedMessageLite.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    private static final void mergeInto(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2) {
        SchemaRegistry schemaRegistry = SchemaRegistry.getInstance();
        // Copies the second message's fields into the first, using the schema of the first
        // message's class; callers only pass an instance that buildPartial has not yet frozen.
        schemaRegistry.schemaFor(generatedMessageLite.getClass()).mergeFrom(generatedMessageLite, generatedMessageLite2);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.AbstractBuilder
    protected final AbstractBuilder mergeFromMessage(AbstractMessage abstractMessage) {
        return mergeFrom((GeneratedMessageLite) abstractMessage);
    }

    @Override
    public final MessageBuilder clone() {
        // Code 5 yields a new builder. Merging buildPartial copies the current fields but also
        // freezes this builder's instance, so this builder's next merge copies first.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null, null);
        messageBuilder.mergeFrom(buildPartial());
        return messageBuilder;
    }

    public final MessageBuilder mergeFrom(GeneratedMessageLite generatedMessageLite) {
        // After a build the instance is frozen and may already belong to a caller, so it is copied
        // before anything is merged into it.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        mergeInto(this.instance, generatedMessageLite);
        return this;
    }

    @Override
    public MessageType buildPartial() {
        // Repeated calls return the same frozen instance without running makeImmutable again.
        if (this.isBuilt) {
            return (MessageType) this.instance;
        }
        GeneratedMessageLite generatedMessageLite = this.instance;
        SchemaRegistry schemaRegistry = SchemaRegistry.getInstance();
        schemaRegistry.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
        this.isBuilt = true;
        return (MessageType) this.instance;
    }

    @Override
    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        // Differs from buildPartial only in rejecting a message whose required fields are unset,
        // by throwing UninitializedMessageException that carries the partial message.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    // Replaces the instance with a fresh mutable copy before it is changed again.
    protected void copyOnWrite() {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) this.instance.dynamicMethod(4, null, null);
        mergeInto(generatedMessageLite, this.instance);
        // The old frozen instance stays intact for anyone who already holds it.
        this.instance = generatedMessageLite;
    }

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageLite.isInitialized(this.instance, false);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
