/*
 * Provides an ObjectEncoder for an o000OO0O metrics event, reached through the shared instance
 * OooO00o. Its static initializer builds descriptors for logEventKey, eventCount and
 * inferenceDurationStats, and encode casts both of its arguments first.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo0o0O0
        implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * The only instance, because the constructor is private; callers pass or register this one.
     */
    static final oo0o0O0 OooO00o =
            new oo0o0O0();

    // The descriptors are built, but not kept.
    static {
        // Tags follow the order of declaration: logEventKey is 1, eventCount 2 and
        // inferenceDurationStats 3.
        com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyField =
                com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyTag = new FieldConfigBuilder();
        logEventKeyTag.setTag(1);
        logEventKeyField.withProperty(logEventKeyTag.build());
        logEventKeyField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder eventCountField =
                com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountTag = new FieldConfigBuilder();
        eventCountTag.setTag(2);
        eventCountField.withProperty(eventCountTag.build());
        eventCountField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsField =
                com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder inferenceDurationStatsTag = new FieldConfigBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsField.withProperty(inferenceDurationStatsTag.build());
        inferenceDurationStatsField.build();
    }

    private oo0o0O0() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // Both casts run first, so an argument of the wrong type throws ClassCastException before
        // the throw below is reached.
        o000OO0O metricsEvent = (o000OO0O) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // Always throws a NullPointerException.
        throw null;
    }
}
