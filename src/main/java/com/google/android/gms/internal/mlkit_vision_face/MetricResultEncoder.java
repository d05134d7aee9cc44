/*
 * Declares an encoder for MetricResult values that names metric as tag 1 and result as tag 2, and
 * exposes one shared instance. Its encode method casts its arguments and then always throws.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class MetricResultEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Sole instance, since the constructor is private. MlKitEncoderConfig registers this object
     * for MetricResult.
     */
    static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    static {
        // metric takes tag 1 and result takes tag 2, each set on its own FieldConfigBuilder.
        com.google.firebase.encoders.FieldDescriptor.Builder metricField = com.google.firebase.encoders.FieldDescriptor
            .builder("metric");
        FieldConfigBuilder metricDescriptor = new FieldConfigBuilder();
        metricDescriptor.setTag(1);
        metricField.withProperty(metricDescriptor.build());
        metricField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder resultField = com.google.firebase.encoders.FieldDescriptor
            .builder("result");
        FieldConfigBuilder resultDescriptor = new FieldConfigBuilder();
        resultDescriptor.setTag(2);
        resultField.withProperty(resultDescriptor.build());
        resultField.build();
    }

    private MetricResultEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast fails with ClassCastException for other types, and a MetricResult reaches throw
        // null, giving NullPointerException.
        MetricResult metricResult = (MetricResult) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
