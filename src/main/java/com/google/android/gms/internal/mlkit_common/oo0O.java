/*
 * Singleton Firebase ObjectEncoder whose static initializer builds three field descriptors:
 * inferenceCommonLogEvent tagged 1, options tagged 2 and imageInfo tagged 3.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo0O implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The only instance; the private constructor prevents others.
     */
    static final oo0O OooO00o = new oo0O();

    static {
        // Each descriptor follows the same steps, field name, then a FieldConfigBuilder property
        // carrying the tag, then build; tags rise by one in declaration order.
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventField = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventBuilder = new FieldConfigBuilder();
        inferenceCommonLogEventBuilder.setTag(1);
        inferenceCommonLogEventField.withProperty(inferenceCommonLogEventBuilder.build());
        inferenceCommonLogEventField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder optionsBuilder = new FieldConfigBuilder();
        optionsBuilder.setTag(2);
        optionsField.withProperty(optionsBuilder.build());
        optionsField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoField = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoBuilder = new FieldConfigBuilder();
        imageInfoBuilder.setTag(3);
        imageInfoField.withProperty(imageInfoBuilder.build());
        imageInfoField.build();
    }

    @Override
    public final void encode(Object value, Object dataEncoder) throws IOException {
        // Casts the value to oO00O0o0 and the context to ObjectEncoderContext; passing any other
        // type fails here with a ClassCastException.
        oO00O0o0 event = (oO00O0o0) value;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) dataEncoder;
        throw null;
    }

    private oo0O() {}
}
