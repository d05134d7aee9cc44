/*
 * A single shared ObjectEncoder for InferenceStatsRecord values; the private constructor leaves
 * INSTANCE as the only object. The static initializer describes logEventKey, eventCount and
 * inferenceDurationStats with tags 1, 2 and 3. These are the same names and tags used by
 * InferenceStatsEncoder3 and InferenceStatsEventEncoder3, and only the record type cast in encode
 * differs.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class InferenceStatsLogEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final InferenceStatsLogEncoder INSTANCE = new InferenceStatsLogEncoder();

    private InferenceStatsLogEncoder() {}

    @Override
    public final void encode(Object record, Object encoder) throws IOException {
        // A record that is not an InferenceStatsRecord, or an encoder that is not an
        // ObjectEncoderContext, raises ClassCastException at these casts.
        InferenceStatsRecord r = (InferenceStatsRecord) record;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each descriptor is built the same way: name the field, attach a property carrying its
        // tag, then build. The tags are 1 for the key, 2 for the count and 3 for the stats.
        com.google.firebase.encoders.FieldDescriptor.Builder keyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder fb1 = new FieldConfigBuilder();
        fb1.setTag(1);
        keyBuilder.withProperty(fb1.build());
        keyBuilder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder countBuilder = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder fb2 = new FieldConfigBuilder();
        fb2.setTag(2);
        countBuilder.withProperty(fb2.build());
        countBuilder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder statsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder fb3 = new FieldConfigBuilder();
        fb3.setTag(3);
        statsBuilder.withProperty(fb3.build());
        statsBuilder.build();
    }
}
