/*
 * Prepares field descriptors for three fields of oOO0000 values: "inferenceCommonLogEvent" with
 * tag 1, "imageInfo" with tag 2 and "recognizerOptions" with tag 3. Each descriptor is made by
 * naming the field, building a FieldConfigBuilder set to its tag and attaching the result as a
 * property. The encode method casts the value first and the context second.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO0000 values. INSTANCE is the only instance because the constructor is private.
 */
final class o0OO000o implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Assigned before the static block runs, as Java executes static initializers from top to
     * bottom.
     */
    static final o0OO000o INSTANCE = new o0OO000o();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventAnnotation = new FieldConfigBuilder();
        inferenceCommonLogEventAnnotation.setTag(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventAnnotation.build());
        inferenceCommonLogEventBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoBuilder = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoAnnotation = new FieldConfigBuilder();
        imageInfoAnnotation.setTag(2);
        imageInfoBuilder.withProperty(imageInfoAnnotation.build());
        imageInfoBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder recognizerOptionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("recognizerOptions");
        FieldConfigBuilder recognizerOptionsAnnotation = new FieldConfigBuilder();
        recognizerOptionsAnnotation.setTag(3);
        recognizerOptionsBuilder.withProperty(recognizerOptionsAnnotation.build());
        recognizerOptionsBuilder.build();
    }
    private o0OO000o() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        oOO0000 inferenceCommonLogEvent = (oOO0000) obj;
        // The context is cast only after the value, so a value of the wrong type raises
        // ClassCastException even when the context is valid.
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
