/*
 * Single-instance Firebase ObjectEncoder whose static initializer builds three field descriptors,
 * each with a FieldConfigBuilder property holding its tag: inferenceCommonLogEvent as 1, imageInfo
 * as 2 and detectorOptions as 3. encode casts its arguments to oO0oO000 and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

final class o0oOo0O0 implements com.google.firebase.encoders.ObjectEncoder {
    static final o0oOo0O0 INSTANCE = new o0oOo0O0();

    /**
     * Private, so INSTANCE, created when the class loads, is the only instance.
     */
    private o0oOo0O0() {
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A wrong argument type fails here with ClassCastException before any encoding step.
        oO0oO000 inferenceCommonLogEventLite = (oO0oO000) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        throw null;
    }

    static {
        // Each descriptor gets its own FieldConfigBuilder, so no builder is shared between tags.
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        descriptorBuilder.withProperty(fieldConfigBuilder.build());
        descriptorBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder2 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(2);
        descriptorBuilder2.withProperty(fieldConfigBuilder2.build());
        descriptorBuilder2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder3 = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder fieldConfigBuilder3 = new FieldConfigBuilder();
        fieldConfigBuilder3.setTag(3);
        descriptorBuilder3.withProperty(fieldConfigBuilder3.build());
        descriptorBuilder3.build();
    }
}
