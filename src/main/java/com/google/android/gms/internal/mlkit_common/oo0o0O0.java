/*
 * Singleton Firebase ObjectEncoder whose static initializer builds one field descriptor,
 * errorCode, tagged 1 through a FieldConfigBuilder property.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo0o0O0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The only instance; the private constructor blocks others.
     */
    static final oo0o0O0 OooO00o = new oo0o0O0();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(1);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeField.build();
    }

    @Override
    public final void encode(Object value, Object dataEncoder) throws IOException {
        // Casts the value to o000O0Oo and the context to ObjectEncoderContext, so other argument
        // types fail with a ClassCastException.
        o000O0Oo holder = (o000O0Oo) value;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) dataEncoder;
        throw null;
    }

    private oo0o0O0() {}
}
