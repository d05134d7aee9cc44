/*
 * Describes three fields of oOO0O0 values, "language", "durationMs" and "errorCode", tagged 1, 2
 * and 3 in the order they are declared. Each descriptor is built by naming the field and attaching
 * a FieldConfigBuilder property set to its tag. One shared encoder is exposed as INSTANCE.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO0O0 values, with INSTANCE as its only instance.
 */
final class o0OOO0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Initialized ahead of the static block, because static initializers run from top to bottom.
     */
    static final o0OOO0 INSTANCE = new o0OOO0();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder languageBuilder = com.google.firebase.encoders.FieldDescriptor.builder("language");
        FieldConfigBuilder languageAnnotation = new FieldConfigBuilder();
        languageAnnotation.setTag(1);
        languageBuilder.withProperty(languageAnnotation.build());
        languageBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder durationMsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsAnnotation = new FieldConfigBuilder();
        durationMsAnnotation.setTag(2);
        durationMsBuilder.withProperty(durationMsAnnotation.build());
        durationMsBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeAnnotation = new FieldConfigBuilder();
        // errorCode gets tag 3 here, while the oOO0O000 encoder gives it tag 2.
        errorCodeAnnotation.setTag(3);
        errorCodeBuilder.withProperty(errorCodeAnnotation.build());
        errorCodeBuilder.build();
    }
    private o0OOO0() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A value of the wrong type stops here with ClassCastException.
        oOO0O0 languageDurationError = (oOO0O0) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
