/*
 * Describes two fields of oOO0O000 values, "language" and "errorCode", as field descriptors tagged
 * 1 and 2. Each tag is carried by a FieldConfigBuilder attached as the descriptor's property. The
 * encode method casts its two arguments to the value type and the encoder context.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO0O000 values. The private constructor makes INSTANCE the only instance.
 */
final class o0OO implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Created before the static block runs, since Java runs static initializers in textual order.
     */
    static final o0OO INSTANCE = new o0OO();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder languageBuilder = com.google.firebase.encoders.FieldDescriptor.builder("language");
        FieldConfigBuilder languageAnnotation = new FieldConfigBuilder();
        // Tags follow declaration order, so language gets 1 and errorCode gets 2.
        languageAnnotation.setTag(1);
        languageBuilder.withProperty(languageAnnotation.build());
        languageBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeAnnotation = new FieldConfigBuilder();
        errorCodeAnnotation.setTag(2);
        errorCodeBuilder.withProperty(errorCodeAnnotation.build());
        errorCodeBuilder.build();
    }
    private o0OO() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        oOO0O000 languageErrorCode = (oOO0O000) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
