/*
 * Singleton ObjectEncoder for oOOoOOO0 events. Its static block builds descriptors for
 * supportedFormats (tag 1), durationMs (tag 2) and errorCode (tag 3), and encode casts its
 * arguments to the event type and encoder context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0oOO implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Single shared instance, guaranteed by the private constructor.
     */
    static final o0oOO OooO00o = new o0oOO();

    private o0oOO() {}

    static {
        // The descriptors follow one pattern: a name, then a property from FieldConfigBuilder
        // carrying the tag.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException on arguments of the wrong type.
        oOOoOOO0 event = (oOOoOOO0) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: supportedFormats (1), durationMs (2), errorCode (3)
        throw null;
    }
}
