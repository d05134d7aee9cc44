/*
 * Single-instance Firebase ObjectEncoder whose static initializer builds a field descriptor named
 * errorCode, with tag 1 set through a FieldConfigBuilder property.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

final class o0oO0Ooo implements com.google.firebase.encoders.ObjectEncoder {
    static final o0oO0Ooo INSTANCE = new o0oO0Ooo();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        descriptorBuilder.withProperty(fieldConfigBuilder.build());
        descriptorBuilder.build();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private o0oO0Ooo() {
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Both casts throw ClassCastException when the caller passes the wrong types, before
        // anything else runs.
        oO0O00O errorCodeEvent = (oO0O00O) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        throw null;
    }
}
