/*
 * A single shared ObjectEncoder for DetectionError values. Its static initializer builds two field
 * descriptors, eventType with tag 1 and errorCode with tag 2, each through its own
 * FieldConfigBuilder. encode casts the record and the ObjectEncoderContext from its untyped
 * arguments.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class DetectionErrorEncoder implements ObjectEncoder {
    /**
     * This shared instance is created at class initialization, and the private constructor below
     * blocks any other.
     */
    static final DetectionErrorEncoder INSTANCE = new DetectionErrorEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        FieldConfigBuilder eventTypeTag = new FieldConfigBuilder();
        // Tags are numbered from 1 in declaration order, so errorCode follows with 2.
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
        DetectionError detectionError = (DetectionError) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private DetectionErrorEncoder() {
    }
}
