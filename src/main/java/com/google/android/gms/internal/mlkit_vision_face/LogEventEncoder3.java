/*
 * Serializes LogEventHolder values through the Firebase encoders ObjectEncoder interface, using
 * one shared instance. When the class loads, it builds three named field descriptors, logEventKey,
 * eventCount and inferenceDurationStats, with tags 1, 2 and 3 in that order. The encode method
 * first casts the value and the ObjectEncoderContext to their expected types.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LogEventEncoder3 implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * Single shared instance; the constructor is private, so no other can be created.
     */
    static final LogEventEncoder3 INSTANCE = new LogEventEncoder3();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Every field follows one four-step pattern: a builder from the field name, a
        // FieldConfigBuilder holding the tag, withProperty to attach that config, and then build.
        com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder logEventKeyTag = new FieldConfigBuilder();
        logEventKeyTag.setTag(1);
        logEventKeyBuilder.withProperty(logEventKeyTag.build());
        logEventKeyBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder eventCountBuilder = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        FieldConfigBuilder eventCountTag = new FieldConfigBuilder();
        eventCountTag.setTag(2);
        eventCountBuilder.withProperty(eventCountTag.build());
        eventCountBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder inferenceDurationStatsTag = new FieldConfigBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsTag.build());
        inferenceDurationStatsBuilder.build();
    }

    private LogEventEncoder3() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Passing anything other than a LogEventHolder or an ObjectEncoderContext fails here with
        // a ClassCastException.
        LogEventHolder logEventHolder = (LogEventHolder) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
