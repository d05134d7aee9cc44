/*
 * Declares a singleton ObjectEncoder for ErrorCodeInfo values. Its static initializer sets up a
 * single errorCode field descriptor carrying tag 1 via FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorCodeEncoder implements ObjectEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTagBuilder = new FieldConfigBuilder();
        errorCodeTagBuilder.setTag(1);
        errorCodeBuilder.withProperty(errorCodeTagBuilder.build());
        errorCodeBuilder.build();
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // Casting first means a component that is not ErrorCodeInfo raises ClassCastException
        // rather than the exception below.
        ErrorCodeInfo errorCodeInfo = (ErrorCodeInfo) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
