/*
 * Turns a DetectorOptions into three encoded fields named logEventKey, eventCount and
 * inferenceDurationStats, tagged 1 to 3. The static block builds each descriptor once, attaching
 * its tag through a FieldConfigBuilder property, and the single shared INSTANCE reuses those
 * descriptors on every encode call.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LogEventEncoder implements ObjectEncoder {
    static final LogEventEncoder INSTANCE = new LogEventEncoder();
    private static final FieldDescriptor logEventKeyField;
    private static final FieldDescriptor eventCountField;
    private static final FieldDescriptor durationStatsField;

    static {
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyProperty = new FieldConfigBuilder();
        logEventKeyProperty.setTag(1);
        logEventKey.withProperty(logEventKeyProperty.build());
        logEventKeyField = logEventKey.build();
        FieldDescriptor.Builder eventCount = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountProperty = new FieldConfigBuilder();
        eventCountProperty.setTag(2);
        eventCount.withProperty(eventCountProperty.build());
        eventCountField = eventCount.build();
        FieldDescriptor.Builder durationStats = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder durationStatsProperty = new FieldConfigBuilder();
        durationStatsProperty.setTag(3);
        durationStats.withProperty(durationStatsProperty.build());
        durationStatsField = durationStats.build();
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // Both casts throw ClassCastException for other types, before anything is added to the
        // context.
        DetectorOptions options = (DetectorOptions) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // getDetector goes under tag 1, getMaxFaces under tag 2 and getDetectorMode under tag 3,
        // the same order as those getters' FieldOrder positions.
        context.add(logEventKeyField, options.getDetector());
        context.add(eventCountField, options.getMaxFaces());
        context.add(durationStatsField, options.getDetectorMode());
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private LogEventEncoder() {}
}
