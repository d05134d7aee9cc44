/*
 * A single shared ObjectEncoder for ErrorEvent values. It declares the same two fields as
 * DetectionErrorEncoder: eventType tagged 1 and errorCode tagged 2. The static initializer builds
 * each descriptor from a FieldConfigBuilder, and encode casts its two Object arguments to
 * ErrorEvent and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder {
    /**
     * This is the only instance, built when the class loads.
     */
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        FieldConfigBuilder eventTypeTag = new FieldConfigBuilder();
        eventTypeTag.setTag(1);
        eventTypeBuilder.withProperty(eventTypeTag.build());
        eventTypeBuilder.build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
        errorCodeTag.setTag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build());
        errorCodeBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException if the argument is not an ErrorEvent.
        ErrorEvent errorEvent = (ErrorEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ErrorEventEncoder() {
    }
}
