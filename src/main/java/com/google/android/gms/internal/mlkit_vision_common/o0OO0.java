/*
 * Builds field descriptors for three fields of oOO0OoO0 values, "name", "stages" and
 * "runMiniBenchmark". Each descriptor gets a FieldConfigBuilder property carrying tags 1, 2 and 3
 * in that order. Callers reach the encoder through INSTANCE, and its encode method first casts the
 * value and then the context to their expected types.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO0OoO0 values. The private constructor keeps INSTANCE as the only instance.
 */
final class o0OO0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Initialized before the static block, because static initializers run in the order they
     * appear.
     */
    static final o0OO0 INSTANCE = new o0OO0();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder nameBuilder = com.google.firebase.encoders.FieldDescriptor.builder("name");
        FieldConfigBuilder nameAnnotation = new FieldConfigBuilder();
        nameAnnotation.setTag(1);
        nameBuilder.withProperty(nameAnnotation.build());
        nameBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder stagesBuilder = com.google.firebase.encoders.FieldDescriptor.builder("stages");
        FieldConfigBuilder stagesAnnotation = new FieldConfigBuilder();
        stagesAnnotation.setTag(2);
        stagesBuilder.withProperty(stagesAnnotation.build());
        stagesBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder runMiniBenchmarkBuilder = com.google.firebase.encoders.FieldDescriptor.builder("runMiniBenchmark");
        FieldConfigBuilder runMiniBenchmarkAnnotation = new FieldConfigBuilder();
        runMiniBenchmarkAnnotation.setTag(3);
        runMiniBenchmarkBuilder.withProperty(runMiniBenchmarkAnnotation.build());
        runMiniBenchmarkBuilder.build();
    }
    private o0OO0() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A value of another type fails here with a ClassCastException, while a null value passes
        // the cast.
        oOO0OoO0 benchmark = (oOO0OoO0) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
