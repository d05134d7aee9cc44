/*
 * Encodes a one-field error-code event through a single shared instance. The static block builds
 * the errorCode descriptor with tag 1 when the class loads, and encode casts its two Object
 * arguments to their concrete types.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorCodeEncoder implements ObjectEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // The only field in this encoder, so it gets tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of the wrong type makes the cast throw ClassCastException.
        o00OOO0O event = (o00OOO0O) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
