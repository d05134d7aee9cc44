/*
 * Declares an encoder for ErrorEvent values that gives errorSpace tag 1 and errorCode tag 2, and
 * exposes one shared instance. Its encode method casts both arguments and then throws, so encoding
 * an ErrorEvent with this encoder always raises an exception.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ErrorEventEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Single shared encoder. The private constructor makes this the only instance, and
     * MlKitEncoderConfig registers it for ErrorEvent.
     */
    static final ErrorEventEncoder2 INSTANCE = new ErrorEventEncoder2();

    static {
        // Each descriptor pairs a field name with a FieldConfigBuilder that holds its numeric tag,
        // and tags count up from 1 in declaration order.
        com.google.firebase.encoders.FieldDescriptor.Builder errorSpaceField = com.google.firebase.encoders.FieldDescriptor
            .builder("errorSpace");
        FieldConfigBuilder errorSpaceDescriptor = new FieldConfigBuilder();
        errorSpaceDescriptor.setTag(1);
        errorSpaceField.withProperty(errorSpaceDescriptor.build());
        errorSpaceField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor
            .builder("errorCode");
        FieldConfigBuilder errorCodeDescriptor = new FieldConfigBuilder();
        errorCodeDescriptor.setTag(2);
        errorCodeField.withProperty(errorCodeDescriptor.build());
        errorCodeField.build();
    }

    private ErrorEventEncoder2() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run before the throw, so a value of the wrong type fails with
        // ClassCastException, while a correct one gets NullPointerException from throw null.
        ErrorEvent event = (ErrorEvent) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
