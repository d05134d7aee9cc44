/*
 * Singleton ObjectEncoder for o0000Ooo events. Its static initializer creates three field
 * descriptors, logEventKey, eventCount and inferenceDurationStats, tagged 1, 2 and 3 through
 * FieldConfigBuilder. Each descriptor is built and then discarded.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o00 implements com.google.firebase.encoders.ObjectEncoder {
    static final o00 OooO00o = new o00();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Any object other than an o0000Ooo, or a context other than an ObjectEncoderContext,
        // fails here with ClassCastException.
        o0000Ooo event = (o0000Ooo) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }

    private o00() {
    }

    static {
        // Each descriptor gets its tag through a property built by FieldConfigBuilder, then build
        // is called.
        com.google.firebase.encoders.FieldDescriptor.Builder logEventKey = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        logEventKey.withProperty(builder.build());
        logEventKey.build();
        com.google.firebase.encoders.FieldDescriptor.Builder eventCount = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder countBuilder = new FieldConfigBuilder();
        countBuilder.setTag(2);
        eventCount.withProperty(countBuilder.build());
        eventCount.build();
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStats = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder statsBuilder = new FieldConfigBuilder();
        statsBuilder.setTag(3);
        inferenceDurationStats.withProperty(statsBuilder.build());
        inferenceDurationStats.build();
    }
}
