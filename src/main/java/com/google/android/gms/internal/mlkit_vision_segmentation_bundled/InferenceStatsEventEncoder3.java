/*
 * A single shared ObjectEncoder for InferenceStatsEvent values, with INSTANCE as its only object
 * because the constructor is private. The static initializer builds descriptors for logEventKey,
 * eventCount and inferenceDurationStats, tagged 1, 2 and 3. This matches the field layout of
 * InferenceStatsEncoder3 and InferenceStatsLogEncoder, which differ only in the event type they
 * cast to.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class InferenceStatsEventEncoder3 implements com.google.firebase.encoders.ObjectEncoder {
    static final InferenceStatsEventEncoder3 INSTANCE = new InferenceStatsEventEncoder3();

    private InferenceStatsEventEncoder3() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // A value that is not an InferenceStatsEvent, or an encoder that is not an
        // ObjectEncoderContext, raises ClassCastException here.
        InferenceStatsEvent e = (InferenceStatsEvent) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each field follows the same pattern: create a named builder, attach a tag property from
        // FieldConfigBuilder, then build. The key is tag 1, the count tag 2 and the stats tag 3.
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
