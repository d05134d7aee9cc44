/*
 * Describes the single "confidence" field of oO values with tag 1. One shared encoder is exposed
 * through INSTANCE, and the private constructor keeps it the only one.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

final class o0OO000 implements com.google.firebase.encoders.ObjectEncoder {
    static final o0OO000 INSTANCE = new o0OO000();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder confidenceBuilder = com.google.firebase.encoders.FieldDescriptor.builder("confidence");
        FieldConfigBuilder confidenceAnnotation = new FieldConfigBuilder();
        confidenceAnnotation.setTag(1);
        confidenceBuilder.withProperty(confidenceAnnotation.build());
        confidenceBuilder.build();
    }
    private o0OO000() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Any object not of type oO stops here with a ClassCastException, before the context is
        // cast.
        oO confidence = (oO) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
