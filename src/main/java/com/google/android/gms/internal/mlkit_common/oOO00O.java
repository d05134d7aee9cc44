/*
 * Encodes one value type through the Firebase encoders API as a singleton. The static initializer
 * builds three field descriptors, named logEventKey, eventCount and inferenceDurationStats,
 * tagging them 1, 2 and 3 in that order with FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oOO00O implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The single shared instance; the constructor is private, so no other instance can be made.
     */
    static final oOO00O OooO00o = new oOO00O();

    static {
        // Each descriptor is made the same way: start a builder with the field name, attach a
        // property carrying its tag, then build.
        com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyField = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyBuilder = new FieldConfigBuilder();
        logEventKeyBuilder.setTag(1);
        logEventKeyField.withProperty(logEventKeyBuilder.build());
        logEventKeyField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder eventCountField = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountBuilder = new FieldConfigBuilder();
        eventCountBuilder.setTag(2);
        eventCountField.withProperty(eventCountBuilder.build());
        eventCountField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsField = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder inferenceDurationStatsBuilder = new FieldConfigBuilder();
        inferenceDurationStatsBuilder.setTag(3);
        inferenceDurationStatsField.withProperty(inferenceDurationStatsBuilder.build());
        inferenceDurationStatsField.build();
    }

    @Override
    public final void encode(Object value, Object dataEncoder) throws IOException {
        // Casts the value to o000 and the context to ObjectEncoderContext; arguments of any other
        // type fail here with a ClassCastException.
        o000 event = (o000) value;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) dataEncoder;
        throw null;
    }

    private oOO00O() {}
}
