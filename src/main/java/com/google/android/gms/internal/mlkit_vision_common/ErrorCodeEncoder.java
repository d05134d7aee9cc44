/*
 * Singleton ObjectEncoder whose encode casts its arguments to ErrorInfo and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

final class ErrorCodeEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Builds a descriptor named errorCode that carries protobuf tag 1.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder m = new FieldConfigBuilder();
        m.setTag(1);

        builder.withProperty(m.build());
        builder.build();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
