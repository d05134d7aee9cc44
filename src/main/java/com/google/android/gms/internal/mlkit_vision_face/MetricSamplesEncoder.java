/*
 * Declares an encoder for MetricSamples values that names numSamples, errorCode and metricResults
 * as tags 1, 2 and 3, and exposes one shared instance. Its encode method casts both arguments and
 * then always throws, so a MetricSamples value is never written through it.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class MetricSamplesEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, kept by the private constructor. MlKitEncoderConfig registers it for
     * MetricSamples.
     */
    static final MetricSamplesEncoder INSTANCE = new MetricSamplesEncoder();

    static {
        // Tag numbers follow declaration order: numSamples is 1, errorCode is 2 and metricResults
        // is 3.
        com.google.firebase.encoders.FieldDescriptor.Builder numSamplesField = com.google.firebase.encoders.FieldDescriptor
            .builder("numSamples");
        FieldConfigBuilder numSamplesDescriptor = new FieldConfigBuilder();
        numSamplesDescriptor.setTag(1);
        numSamplesField.withProperty(numSamplesDescriptor.build());
        numSamplesField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor
            .builder("errorCode");
        FieldConfigBuilder errorCodeDescriptor = new FieldConfigBuilder();
        errorCodeDescriptor.setTag(2);
        errorCodeField.withProperty(errorCodeDescriptor.build());
        errorCodeField.build();

        // metricResults takes the last tag, 3. Each of the three descriptors uses its own
        // FieldConfigBuilder, so no tag carries over between fields.
        com.google.firebase.encoders.FieldDescriptor.Builder metricResultsField = com.google.firebase.encoders.FieldDescriptor
            .builder("metricResults");
        FieldConfigBuilder metricResultsDescriptor = new FieldConfigBuilder();
        metricResultsDescriptor.setTag(3);
        metricResultsField.withProperty(metricResultsDescriptor.build());
        metricResultsField.build();
    }

    private MetricSamplesEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-MetricSamples value raises ClassCastException here, and a MetricSamples value
        // reaches throw null, which raises NullPointerException.
        MetricSamples metricSamples = (MetricSamples) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
