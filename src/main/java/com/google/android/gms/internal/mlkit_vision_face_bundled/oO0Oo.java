/*
 * Encodes oOOO000o objects, as registered in oO0OOO00, declaring two tagged fields during class
 * initialization: detectorOptions as 1 and errorCode as 2.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oO0Oo implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared encoder instance that the registry stores; the private constructor keeps it the only
     * one.
     */
    static final oO0Oo OooO00o = new oO0Oo();

    // Field descriptors with their protobuf tags.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        optionsTag.setTag(1);
        optionsField.withProperty(optionsTag.build());
        optionsField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
        errorCodeTag.setTag(2);
        errorCodeField.withProperty(errorCodeTag.build());
        errorCodeField.build();
    }

    private oO0Oo() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast assumes the registry hands over an oOOO000o here; another type raises
        // ClassCastException.
        oOOO000o event = (oOOO000o) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
