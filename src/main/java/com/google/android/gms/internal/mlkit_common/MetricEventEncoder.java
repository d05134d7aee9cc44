/*
 * Singleton ObjectEncoder for MetricEvent values. Its static initializer creates the single
 * instance and builds two field descriptors, metric with tag 1 and result with tag 2. Each tag
 * comes from its own FieldConfigBuilder and is attached to the descriptor as a property.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class MetricEventEncoder implements ObjectEncoder {

    /**
     * The only instance, because the constructor is private.
     */
    static final MetricEventEncoder INSTANCE;

    static {
        INSTANCE = new MetricEventEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("metric");
        FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        field = FieldDescriptor.builder("result");
        descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(2);
        field.withProperty(descriptorBuilder.build());
        field.build();
    }

    private MetricEventEncoder() {
    }

    @Override
    public final void encode(Object model, Object out) throws IOException {
        // The casts throw ClassCastException if model is not a MetricEvent or out is not an
        // ObjectEncoderContext.
        MetricEvent metricEvent = (MetricEvent) model;
        ObjectEncoderContext context = (ObjectEncoderContext) out;
        throw null;
    }
}
