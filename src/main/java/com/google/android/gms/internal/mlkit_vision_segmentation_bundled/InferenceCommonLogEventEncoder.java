package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Encoder for EmptyHolderC values; the private constructor leaves INSTANCE as the only instance.
 */
final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldDescriptorBuilder inferenceCommonLogEventBuilder2 = new FieldDescriptorBuilder();
        inferenceCommonLogEventBuilder2.withTag(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventBuilder2.build());
        inferenceCommonLogEventBuilder.build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        FieldDescriptorBuilder optionsBuilder2 = new FieldDescriptorBuilder();
        optionsBuilder2.withTag(2);
        optionsBuilder.withProperty(optionsBuilder2.build());
        optionsBuilder.build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldDescriptorBuilder imageInfoBuilder2 = new FieldDescriptorBuilder();
        imageInfoBuilder2.withTag(3);
        imageInfoBuilder.withProperty(imageInfoBuilder2.build());
        imageInfoBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // Any object other than EmptyHolderC fails here with ClassCastException.
        EmptyHolderC logEvent = (EmptyHolderC) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        throw null;
    }

    private InferenceCommonLogEventEncoder() {}
}
