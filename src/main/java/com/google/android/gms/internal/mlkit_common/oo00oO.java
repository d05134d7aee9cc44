/*
 * Singleton Firebase ObjectEncoder whose static initializer builds two field descriptors, options
 * with tag 1 and errorCode with tag 2, each by naming the field, attaching a FieldConfigBuilder
 * property holding the tag, and building.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo00oO implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The only instance; the private constructor blocks any other.
     */
    static final oo00oO OooO00o = new oo00oO();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder optionsBuilder = new FieldConfigBuilder();
        optionsBuilder.setTag(1);
        optionsField.withProperty(optionsBuilder.build());
        optionsField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(2);
        errorCodeField.withProperty(errorCodeBuilder.build());
        errorCodeField.build();
    }

    @Override
    public final void encode(Object value, Object dataEncoder) throws IOException {
        // Casts the value to oO00o00 and the context to ObjectEncoderContext, so arguments of
        // other types fail with a ClassCastException.
        oO00o00 options = (oO00o00) value;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) dataEncoder;
        throw null;
    }

    private oo00oO() {}
}
