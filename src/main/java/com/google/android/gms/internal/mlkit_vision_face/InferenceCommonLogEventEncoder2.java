/*
 * Serializes ReservedPlaceholderD values through the Firebase encoders ObjectEncoder interface,
 * using one shared instance. When the class loads, it builds three named field descriptors:
 * inferenceCommonLogEvent, options and imageInfo, with tags 1, 2 and 3. The encode method takes
 * the value and an ObjectEncoderContext and casts each one to its expected type first.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class InferenceCommonLogEventEncoder2 implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * Singleton; the private constructor blocks any other instance, and the encoder holds no
     * per-call state.
     */
    static final InferenceCommonLogEventEncoder2 INSTANCE = new InferenceCommonLogEventEncoder2();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Every field repeats one pattern: a builder named after the field, a FieldConfigBuilder
        // with its tag set, the config attached through withProperty, then build. Tags follow the
        // order the fields are declared in.
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventTag = new FieldConfigBuilder();
        inferenceCommonLogEventTag.setTag(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build());
        inferenceCommonLogEventBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        optionsTag.setTag(2);
        optionsBuilder.withProperty(optionsTag.build());
        optionsBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoBuilder = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoTag = new FieldConfigBuilder();
        imageInfoTag.setTag(3);
        imageInfoBuilder.withProperty(imageInfoTag.build());
        imageInfoBuilder.build();
    }

    private InferenceCommonLogEventEncoder2() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException when the arguments are not a ReservedPlaceholderD and
        // an ObjectEncoderContext.
        ReservedPlaceholderD reservedPlaceholderD = (ReservedPlaceholderD) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
