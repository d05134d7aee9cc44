/*
 * A single shared ObjectEncoder for ObjectLabel records. Its static initializer builds four field
 * descriptors, category, classificationConfidence, trackingId and labelCount, tagged 1 to 4 in
 * that order. Each comes from a FieldConfigBuilder whose built config is attached as a property
 * before the descriptor is built. encode casts its two Object arguments to ObjectLabel and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ObjectLabelEncoder implements ObjectEncoder {
    /**
     * This shared instance is made when the class loads, and the private constructor prevents
     * others.
     */
    static final ObjectLabelEncoder INSTANCE = new ObjectLabelEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        // Tag 1 goes to category, and the tags rise by one per field down to labelCount at 4.
        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        FieldConfigBuilder categoryTag = new FieldConfigBuilder();
        categoryTag.setTag(1);
        categoryBuilder.withProperty(categoryTag.build());
        categoryBuilder.build();
        FieldDescriptor.Builder classificationConfidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        FieldConfigBuilder classificationConfidenceTag = new FieldConfigBuilder();
        classificationConfidenceTag.setTag(2);
        classificationConfidenceBuilder.withProperty(classificationConfidenceTag.build());
        classificationConfidenceBuilder.build();
        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        FieldConfigBuilder trackingIdTag = new FieldConfigBuilder();
        trackingIdTag.setTag(3);
        trackingIdBuilder.withProperty(trackingIdTag.build());
        trackingIdBuilder.build();
        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        FieldConfigBuilder labelCountTag = new FieldConfigBuilder();
        labelCountTag.setTag(4);
        labelCountBuilder.withProperty(labelCountTag.build());
        labelCountBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type makes these casts throw ClassCastException.
        ObjectLabel objectLabel = (ObjectLabel) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ObjectLabelEncoder() {
    }
}
