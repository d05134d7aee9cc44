/*
 * A single shared ObjectEncoder for BenchmarkEvent values, with INSTANCE as its only object
 * because the constructor is private. The static initializer describes three fields, name, stages
 * and runMiniBenchmark, each tagged through a FieldConfigBuilder property with 1, 2 or 3 in that
 * order.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class PipelineEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final PipelineEncoder INSTANCE = new PipelineEncoder();

    private PipelineEncoder() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // A value that is not a BenchmarkEvent, or an encoder that is not an ObjectEncoderContext,
        // raises ClassCastException here.
        BenchmarkEvent e = (BenchmarkEvent) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each descriptor is named, given a property carrying its tag, and built. The name field
        // is tag 1, stages tag 2 and runMiniBenchmark tag 3.
        com.google.firebase.encoders.FieldDescriptor.Builder n = com.google.firebase.encoders.FieldDescriptor.builder("name");
        FieldConfigBuilder nfb = new FieldConfigBuilder();
        nfb.setTag(1);
        n.withProperty(nfb.build());
        n.build();

        com.google.firebase.encoders.FieldDescriptor.Builder s = com.google.firebase.encoders.FieldDescriptor.builder("stages");
        FieldConfigBuilder sfb = new FieldConfigBuilder();
        sfb.setTag(2);
        s.withProperty(sfb.build());
        s.build();

        com.google.firebase.encoders.FieldDescriptor.Builder r = com.google.firebase.encoders.FieldDescriptor.builder("runMiniBenchmark");
        FieldConfigBuilder rfb = new FieldConfigBuilder();
        rfb.setTag(3);
        r.withProperty(rfb.build());
        r.build();
    }
}
