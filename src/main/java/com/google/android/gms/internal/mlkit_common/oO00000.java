/*
 * Singleton ObjectEncoder for values of type i. Its static block builds descriptors for name (tag
 * 1), stages (tag 2) and runMiniBenchmark (tag 3), and encode casts its arguments to i and to the
 * encoder context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oO00000 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, since the constructor is private.
     */
    static final oO00000 OooO00o = new oO00000();

    private oO00000() {}

    static {
        // Descriptors are built in tag order, each pairing a name with a property that carries its
        // tag.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("name");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("stages");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("runMiniBenchmark");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException if obj is not an i.
        i pipelineInfo = (i) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: name (1), stages (2), runMiniBenchmark (3)
        throw null;
    }
}
