/*
 * Implements a Firebase ObjectEncoder for InferenceLogEvent values and is used through one shared
 * INSTANCE, since the constructor is private. Class initialization first creates that instance and
 * then builds two field descriptors, language with tag 1 and inferenceCommonLogEvent with tag 2,
 * each carrying a property made by a FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class InferenceLogEncoder implements ObjectEncoder {
    static final InferenceLogEncoder INSTANCE;

    private InferenceLogEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException when the value is not an InferenceLogEvent or the
        // context is not an ObjectEncoderContext.
        InferenceLogEvent inferenceLogEvent = (InferenceLogEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        INSTANCE = new InferenceLogEncoder();

        // Each descriptor pairs a field name with a property whose tag follows the field order, so
        // language gets 1 and the next field gets 2.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        FieldConfigBuilder languageBuilder = new FieldConfigBuilder();
        languageBuilder.setTag(1);
        builder.withProperty(languageBuilder.build());
        builder.build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventBuilder = new FieldConfigBuilder();
        inferenceCommonLogEventBuilder.setTag(2);
        builder2.withProperty(inferenceCommonLogEventBuilder.build());
        builder2.build();
    }
}
