/*
 * Firebase encoders ObjectEncoder for EmptyHolderC values, shared as the single INSTANCE. When the
 * class initializes, its static block describes three fields: inferenceCommonLogEvent with tag 1,
 * options with tag 2 and imageInfo with tag 3. encode casts its arguments to EmptyHolderC and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    /**
     * Built before the static block runs. That is fine because the private constructor does no
     * work.
     */
    static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        // The builder, tag and withProperty steps repeat for each field, and the tags rise in
        // declaration order.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder inferenceCommonLogEventBuilder2 = new FieldConfigBuilder();
        inferenceCommonLogEventBuilder2.setTag(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventBuilder2.build());
        inferenceCommonLogEventBuilder.build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        FieldConfigBuilder optionsBuilder2 = new FieldConfigBuilder();
        optionsBuilder2.setTag(2);
        optionsBuilder.withProperty(optionsBuilder2.build());
        optionsBuilder.build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoBuilder2 = new FieldConfigBuilder();
        imageInfoBuilder2.setTag(3);
        imageInfoBuilder.withProperty(imageInfoBuilder2.build());
        imageInfoBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // Any input that is not an EmptyHolderC fails with ClassCastException.
        EmptyHolderC logEvent = (EmptyHolderC) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        throw null;
    }

    /**
     * Private, so the class has no instance other than INSTANCE.
     */
    private InferenceCommonLogEventEncoder() {}
}
