/*
 * ModelEncoderConfig registers this encoder for MetricsReport. The static block describes three
 * fields, numSamples, errorCode and metricResults, with tags 1, 2 and 3. Each descriptor is built
 * from a FieldDescriptor builder and a FieldConfigBuilder that supplies the tag.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class MetricsReportEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared singleton; the private constructor keeps any other instance from being made.
     */
    static final MetricsReportEncoder INSTANCE = new MetricsReportEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("numSamples");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        builder.withProperty(fieldDescriptorBuilder.build());
        builder.build();
        // This errorCode descriptor belongs to MetricsReport and has tag 2, while
        // ErrorCodeEncoder2 gives a field of the same name tag 1.
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        builder2.withProperty(fieldDescriptorBuilder2.build());
        builder2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("metricResults");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(3);
        builder3.withProperty(fieldDescriptorBuilder3.build());
        builder3.build();
    }

    private MetricsReportEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of any class other than MetricsReport fails this cast with ClassCastException.
        MetricsReport metricsReport = (MetricsReport) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
