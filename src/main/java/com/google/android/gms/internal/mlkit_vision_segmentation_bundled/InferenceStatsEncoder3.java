/*
 * A single shared ObjectEncoder for EmptyTypeE values, reachable only through INSTANCE because the
 * constructor is private. The static initializer describes three fields, logEventKey, eventCount
 * and inferenceDurationStats, tagged 1, 2 and 3. These are the same names and tags used by
 * InferenceStatsEventEncoder3 and InferenceStatsLogEncoder.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class InferenceStatsEncoder3 implements com.google.firebase.encoders.ObjectEncoder {
    static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

    private InferenceStatsEncoder3() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // Any argument of another type fails these casts with ClassCastException.
        EmptyTypeE e = (EmptyTypeE) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each descriptor is named, given a FieldConfigBuilder property carrying its tag, and then
        // built. The tags run 1, 2, 3 in field order.
        com.google.firebase.encoders.FieldDescriptor.Builder lf = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder fb1 = new FieldConfigBuilder();
        fb1.setTag(1);
        lf.withProperty(fb1.build());
        lf.build();

        com.google.firebase.encoders.FieldDescriptor.Builder ec = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder fb2 = new FieldConfigBuilder();
        fb2.setTag(2);
        ec.withProperty(fb2.build());
        ec.build();

        com.google.firebase.encoders.FieldDescriptor.Builder ids = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder fb3 = new FieldConfigBuilder();
        fb3.setTag(3);
        ids.withProperty(fb3.build());
        ids.build();
    }
}
