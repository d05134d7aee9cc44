/*
 * Singleton Firebase ObjectEncoder for values cast to o0000O. Its class initializer declares
 * logEventKey as tag 1, eventCount as tag 2 and inferenceDurationStats as tag 3. These match
 * InferenceEventEncoder and LogEventEncoder field for field, so changing a tag here alone leaves
 * the three encoders out of step.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class InferenceStatsEncoder implements ObjectEncoder {
    static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    // Descriptors of the encoded fields, numbered 1 to 3.
    static {
        // A FieldConfigBuilder carries the tag, and its built config is attached as a property
        // before the descriptor is built.
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyTag = new FieldConfigBuilder();
        logEventKeyTag.setTag(1);
        logEventKey.withProperty(logEventKeyTag.build());
        logEventKey.build();
        FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountTag = new FieldConfigBuilder();
        eventCountTag.setTag(2);
        eventCount.withProperty(eventCountTag.build());
        eventCount.build();
        FieldDescriptor.Builder inferenceDurationStats = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder inferenceDurationStatsTag = new FieldConfigBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStats.withProperty(inferenceDurationStatsTag.build());
        inferenceDurationStats.build();
    }

    @Override
    public final void encode(Object statsLogEvent, Object objectEncoderContext) throws IOException {
        // Both casts run first, so a wrong argument type throws ClassCastException before anything
        // else.
        o0000O statsLogEvent1 = (o0000O) statsLogEvent;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    private InferenceStatsEncoder() {
    }
}
