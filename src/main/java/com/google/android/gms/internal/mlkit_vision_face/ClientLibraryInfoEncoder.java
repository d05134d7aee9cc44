/*
 * Serializes ClientLibraryInfo values through the Firebase encoders ObjectEncoder interface, using
 * one shared instance. When the class loads, its static block builds one named FieldDescriptor for
 * each of six fields, tagged 1 to 6 in the order they appear. Callers pass the value and an
 * ObjectEncoderContext to encode, which casts both arguments to those types before doing anything
 * else.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

/**
 * Stateless encoder, so one instance can serve every call.
 */
final class ClientLibraryInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * The only instance, because the constructor is private; callers should register or pass this
     * instance rather than create their own.
     */
    static final ClientLibraryInfoEncoder INSTANCE = new ClientLibraryInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Each field takes the same four steps: start a builder from the field name, set a numeric
        // tag on a FieldConfigBuilder, attach the built config with withProperty, then build the
        // descriptor. Here pipelineNamespace gets tag 1, and the later fields count up to
        // maxClientLibraryVersion at 6.
        com.google.firebase.encoders.FieldDescriptor.Builder pipelineNamespaceBuilder = com.google.firebase.encoders.FieldDescriptor.builder("pipelineNamespace");
        FieldConfigBuilder pipelineNamespaceTag = new FieldConfigBuilder();
        pipelineNamespaceTag.setTag(1);
        pipelineNamespaceBuilder.withProperty(pipelineNamespaceTag.build());
        pipelineNamespaceBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder nameBuilder = com.google.firebase.encoders.FieldDescriptor.builder("name");
        FieldConfigBuilder nameTag = new FieldConfigBuilder();
        nameTag.setTag(2);
        nameBuilder.withProperty(nameTag.build());
        nameBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder clientLibraryNameBuilder = com.google.firebase.encoders.FieldDescriptor.builder("clientLibraryName");
        FieldConfigBuilder clientLibraryNameTag = new FieldConfigBuilder();
        clientLibraryNameTag.setTag(3);
        clientLibraryNameBuilder.withProperty(clientLibraryNameTag.build());
        clientLibraryNameBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder clientLibraryVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("clientLibraryVersion");
        FieldConfigBuilder clientLibraryVersionTag = new FieldConfigBuilder();
        clientLibraryVersionTag.setTag(4);
        clientLibraryVersionBuilder.withProperty(clientLibraryVersionTag.build());
        clientLibraryVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder minClientLibraryVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("minClientLibraryVersion");
        FieldConfigBuilder minClientLibraryVersionTag = new FieldConfigBuilder();
        minClientLibraryVersionTag.setTag(5);
        minClientLibraryVersionBuilder.withProperty(minClientLibraryVersionTag.build());
        minClientLibraryVersionBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder maxClientLibraryVersionBuilder = com.google.firebase.encoders.FieldDescriptor.builder("maxClientLibraryVersion");
        FieldConfigBuilder maxClientLibraryVersionTag = new FieldConfigBuilder();
        maxClientLibraryVersionTag.setTag(6);
        maxClientLibraryVersionBuilder.withProperty(maxClientLibraryVersionTag.build());
        maxClientLibraryVersionBuilder.build();
    }

    /**
     * Private so that INSTANCE stays the single instance.
     */
    private ClientLibraryInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is called with a value that is not a
        // ClientLibraryInfo or with a context of another type.
        ClientLibraryInfo clientLibraryInfo = (ClientLibraryInfo) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
