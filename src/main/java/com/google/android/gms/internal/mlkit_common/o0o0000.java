/*
 * Singleton ObjectEncoder for oOOOOo0O events. Its static block builds three Firebase field
 * descriptors: inferenceCommonLogEvent with tag 1, imageInfo with tag 2 and recognizerOptions with
 * tag 3. encode casts its two arguments to the event type and to the encoder context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0o0000 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance; the private constructor below keeps it the only one.
     */
    static final o0o0000 OooO00o = new o0o0000();

    private o0o0000() {}

    static {
        // Each descriptor is built the same way: the field name, plus a property carrying its tag
        // from FieldConfigBuilder, in tag order 1 to 3.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("recognizerOptions");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than an oOOOOo0O
        // and an ObjectEncoderContext.
        oOOOOo0O event = (oOOOOo0O) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: inferenceCommonLogEvent (1), imageInfo (2), recognizerOptions (3)
        throw null;
    }
}
