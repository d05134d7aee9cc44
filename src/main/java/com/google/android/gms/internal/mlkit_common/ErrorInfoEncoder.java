/*
 * Declares a singleton ObjectEncoder for ErrorInfo values. Its static initializer names one field,
 * errorCode, and gives it tag 1 through FieldConfigBuilder and withProperty.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorInfoEncoder implements ObjectEncoder {
    static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTagBuilder = new FieldConfigBuilder();
        errorCodeTagBuilder.setTag(1);
        errorCodeBuilder.withProperty(errorCodeTagBuilder.build());
        errorCodeBuilder.build();
    }

    /**
     * The private constructor leaves INSTANCE as the one shared encoder.
     */
    private ErrorInfoEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // With a component of any other type this cast throws ClassCastException, so that is the
        // error callers see in that case.
        ErrorInfo errorInfo = (ErrorInfo) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
