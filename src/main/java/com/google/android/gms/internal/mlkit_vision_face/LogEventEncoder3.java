package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

/**
 * Shared encoder for LogEventHolder objects, despite the name. The private constructor leaves
 * INSTANCE as the only object.
 */
final class LogEventEncoder3 implements com.google.firebase.encoders.OooO0OO {

    static final LogEventEncoder3 INSTANCE = new LogEventEncoder3();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Tags: logEventKey 1, eventCount 2, inferenceDurationStats 3. Each tag is used once. A
        // new field should take 4 so the existing pairings stay unchanged.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 logEventKeyBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("logEventKey");
        FieldTagBuilder logEventKeyTag = new FieldTagBuilder();
        logEventKeyTag.setTag(1);
        logEventKeyBuilder.OooO0O0(logEventKeyTag.build());
        logEventKeyBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 eventCountBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("eventCount");
        FieldTagBuilder eventCountTag = new FieldTagBuilder();
        eventCountTag.setTag(2);
        eventCountBuilder.OooO0O0(eventCountTag.build());
        eventCountBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 inferenceDurationStatsBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceDurationStats");
        FieldTagBuilder inferenceDurationStatsTag = new FieldTagBuilder();
        inferenceDurationStatsTag.setTag(3);
        inferenceDurationStatsBuilder.OooO0O0(inferenceDurationStatsTag.build());
        inferenceDurationStatsBuilder.OooO00o();
    }

    private LogEventEncoder3() {
    }

    @Override // com.google.firebase.encoders.OooO0OO
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The first argument must be a LogEventHolder. Anything else throws ClassCastException
        // before any encoding starts.
        LogEventHolder logEventHolder = (LogEventHolder) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
