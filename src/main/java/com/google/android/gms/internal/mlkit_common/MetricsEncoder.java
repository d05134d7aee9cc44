/*
 * Implements a Firebase ObjectEncoder for MetricsEvent values, used only through INSTANCE because
 * the constructor is private. Class initialization creates that instance and then builds three
 * field descriptors in tag order, numSamples as 1, errorCode as 2 and metricResults as 3. Each
 * descriptor gets its tag from a property built by a separate FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class MetricsEncoder implements ObjectEncoder {
    static final MetricsEncoder INSTANCE;

    private MetricsEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type, or a context that is not an ObjectEncoderContext, makes these
        // casts throw ClassCastException.
        MetricsEvent metricsEvent = (MetricsEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        INSTANCE = new MetricsEncoder();

        // Tags rise by one per field in declaration order, so adding a fourth field here would
        // take tag 4.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("numSamples");
        FieldConfigBuilder numSamplesBuilder = new FieldConfigBuilder();
        numSamplesBuilder.setTag(1);
        builder.withProperty(numSamplesBuilder.build());
        builder.build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(2);
        builder2.withProperty(errorCodeBuilder.build());
        builder2.build();

        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("metricResults");
        FieldConfigBuilder metricResultsBuilder = new FieldConfigBuilder();
        metricResultsBuilder.setTag(3);
        builder3.withProperty(metricResultsBuilder.build());
        builder3.build();
    }
}
