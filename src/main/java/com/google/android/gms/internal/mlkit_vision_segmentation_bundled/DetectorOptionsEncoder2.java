/*
 * Turns an InferenceConfig into three encoded fields, detectorMode, streamModeSmoothingRatio and
 * rawSizeMaskEnabled, under tags 1, 2 and 3. The static block builds one FieldDescriptor for each
 * field and attaches its tag through FieldConfigBuilder. encode then writes each getter's value
 * against the matching descriptor. ModelEncoderConfig registers INSTANCE as the encoder for
 * InferenceConfig.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class DetectorOptionsEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    private static final com.google.firebase.encoders.FieldDescriptor detectorModeKey;
    private static final com.google.firebase.encoders.FieldDescriptor rawSizeMaskKey;
    private static final com.google.firebase.encoders.FieldDescriptor smoothingRatioKey;
    /**
     * Java runs static initializers in textual order, so this instance exists before the block
     * below fills in the descriptors; the constructor reads none of them.
     */
    static final DetectorOptionsEncoder2 INSTANCE = new DetectorOptionsEncoder2();

    static {
        // Each descriptor pairs a field name with a tag property, so changing a tag changes how
        // that field is identified in the encoded output.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("detectorMode");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        builder.withProperty(fieldDescriptorBuilder.build());
        detectorModeKey = builder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("streamModeSmoothingRatio");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        builder2.withProperty(fieldDescriptorBuilder2.build());
        smoothingRatioKey = builder2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("rawSizeMaskEnabled");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        builder3.withProperty(fieldDescriptorBuilder3.build());
        rawSizeMaskKey = builder3.build();
    }

    private DetectorOptionsEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not an InferenceConfig fails here with ClassCastException.
        InferenceConfig inferenceConfig = (InferenceConfig) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        objectEncoderContext.add(detectorModeKey, inferenceConfig.getDetectorMode());
        objectEncoderContext.add(smoothingRatioKey, inferenceConfig.getSmoothingRatio());
        objectEncoderContext.add(rawSizeMaskKey, inferenceConfig.getRawSizeMask());
    }
}
