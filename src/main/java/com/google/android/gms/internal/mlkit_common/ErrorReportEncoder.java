/*
 * Declares a singleton ObjectEncoder for ErrorReport values. Its static initializer configures two
 * descriptors, deviceInfos tagged 1 and errorInfo tagged 2, each built from a field name plus a
 * FieldConfigBuilder tag.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorReportEncoder implements ObjectEncoder {
    static final ErrorReportEncoder INSTANCE = new ErrorReportEncoder();

    static {
        FieldDescriptor.Builder deviceInfosBuilder = FieldDescriptor.builder("deviceInfos");
        FieldConfigBuilder deviceInfosTagBuilder = new FieldConfigBuilder();
        deviceInfosTagBuilder.setTag(1);
        deviceInfosBuilder.withProperty(deviceInfosTagBuilder.build());
        deviceInfosBuilder.build();
        // Tags are numbered in declaration order, so errorInfo follows deviceInfos as tag 2.
        FieldDescriptor.Builder errorInfoBuilder = FieldDescriptor.builder("errorInfo");
        FieldConfigBuilder errorInfoTagBuilder = new FieldConfigBuilder();
        errorInfoTagBuilder.setTag(2);
        errorInfoBuilder.withProperty(errorInfoTagBuilder.build());
        errorInfoBuilder.build();
    }

    private ErrorReportEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // A component of the wrong type fails at this cast with ClassCastException; the output
        // cast on the next line likewise needs an ObjectEncoderContext.
        ErrorReport errorReport = (ErrorReport) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
