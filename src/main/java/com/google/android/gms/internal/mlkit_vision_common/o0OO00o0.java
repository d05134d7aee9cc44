/*
 * Describes two fields of oOO00 values, "errorSpace" with tag 1 and "errorCode" with tag 2. Each
 * descriptor is built from a FieldConfigBuilder property. The encode method casts the value and
 * the context before doing anything else.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO00 values, shared through the single instance INSTANCE.
 */
final class o0OO00o0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Set before the static block, since static initializers run in textual order.
     */
    static final o0OO00o0 INSTANCE = new o0OO00o0();
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder errorSpaceBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorSpace");
        FieldConfigBuilder errorSpaceAnnotation = new FieldConfigBuilder();
        errorSpaceAnnotation.setTag(1);
        errorSpaceBuilder.withProperty(errorSpaceAnnotation.build());
        errorSpaceBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeAnnotation = new FieldConfigBuilder();
        // errorCode takes tag 2 here, as it does in the encoder for oOO0O000 values, where
        // language holds tag 1.
        errorCodeAnnotation.setTag(2);
        errorCodeBuilder.withProperty(errorCodeAnnotation.build());
        errorCodeBuilder.build();
    }
    private o0OO00o0() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // A null value passes this cast, while an object of another type raises
        // ClassCastException.
        oOO00 errorSpaceCode = (oOO00) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
