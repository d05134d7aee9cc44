/*
 * Declares a singleton ObjectEncoder for ImageLabelInfo values. Its static initializer configures
 * four field descriptors in tag order: category 1, classificationConfidence 2, trackingId 3 and
 * labelCount 4. Each is built the same way: name the field, set its tag on a fresh
 * FieldConfigBuilder, attach the built config with withProperty, then call build.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ImageLabelEncoder implements ObjectEncoder {
    static final ImageLabelEncoder INSTANCE = new ImageLabelEncoder();

    static {
        // Every field gets its own FieldConfigBuilder, so each descriptor carries only its own
        // tag.
        FieldDescriptor.Builder categoryBuilder = FieldDescriptor.builder("category");
        FieldConfigBuilder categoryTagBuilder = new FieldConfigBuilder();
        categoryTagBuilder.setTag(1);
        categoryBuilder.withProperty(categoryTagBuilder.build());
        categoryBuilder.build();
        FieldDescriptor.Builder classificationConfidenceBuilder = FieldDescriptor.builder("classificationConfidence");
        FieldConfigBuilder classificationConfidenceTagBuilder = new FieldConfigBuilder();
        classificationConfidenceTagBuilder.setTag(2);
        classificationConfidenceBuilder.withProperty(classificationConfidenceTagBuilder.build());
        classificationConfidenceBuilder.build();
        FieldDescriptor.Builder trackingIdBuilder = FieldDescriptor.builder("trackingId");
        FieldConfigBuilder trackingIdTagBuilder = new FieldConfigBuilder();
        trackingIdTagBuilder.setTag(3);
        trackingIdBuilder.withProperty(trackingIdTagBuilder.build());
        trackingIdBuilder.build();
        // labelCount is the last of the four fields and takes tag 4, so the tags run 1 to 4 with
        // no gaps.
        FieldDescriptor.Builder labelCountBuilder = FieldDescriptor.builder("labelCount");
        FieldConfigBuilder labelCountTagBuilder = new FieldConfigBuilder();
        labelCountTagBuilder.setTag(4);
        labelCountBuilder.withProperty(labelCountTagBuilder.build());
        labelCountBuilder.build();
    }

    private ImageLabelEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // The casts run before the throw, so a component that is not ImageLabelInfo fails with
        // ClassCastException instead.
        ImageLabelInfo imageLabelInfo = (ImageLabelInfo) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
