/*
 * Declares a single shared ObjectEncoder for InferenceEventStats values. Its static block builds
 * descriptors for fields named logEventKey, eventCount and inferenceDurationStats with tags 1, 2
 * and 3, the same names and tags LogEventEncoder uses.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogEventStatsEncoder implements ObjectEncoder {
    static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

    static {
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyProperty = new FieldConfigBuilder();
        logEventKeyProperty.setTag(1);
        logEventKey.withProperty(logEventKeyProperty.build());
        logEventKey.build();
        FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountProperty = new FieldConfigBuilder();
        eventCountProperty.setTag(2);
        eventCount.withProperty(eventCountProperty.build());
        eventCount.build();
        FieldDescriptor.Builder durationStats = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder durationStatsProperty = new FieldConfigBuilder();
        durationStatsProperty.setTag(3);
        durationStats.withProperty(durationStatsProperty.build());
        durationStats.build();
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // The casts throw ClassCastException when obj is not an InferenceEventStats or the context
        // is not an ObjectEncoderContext.
        InferenceEventStats stats = (InferenceEventStats) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    /**
     * Private, so outside code reaches this encoder only through INSTANCE.
     */
    private LogEventStatsEncoder() {}
}
