package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;

import java.io.IOException;

final class LogEventEncoder implements OooO0OO {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Descriptors of the encoded fields, numbered 1 to 3.
    static {
        // These are the same field names and numbers that InferenceStatsEncoder and
        // InferenceEventEncoder declare.
        OooO0O0.OooO0O0_2 logEventKey = OooO0O0.OooO00o("logEventKey");
        o00oO0o logEventKeyTag = new o00oO0o();
        logEventKeyTag.OooO00o(1);
        logEventKey.OooO0O0(logEventKeyTag.OooO0O0());
        logEventKey.OooO00o();
        OooO0O0.OooO0O0_2 eventCount = OooO0O0.OooO00o("eventCount");
        o00oO0o eventCountTag = new o00oO0o();
        eventCountTag.OooO00o(2);
        eventCount.OooO0O0(eventCountTag.OooO0O0());
        eventCount.OooO00o();
        OooO0O0.OooO0O0_2 inferenceDurationStats = OooO0O0.OooO00o("inferenceDurationStats");
        o00oO0o inferenceDurationStatsTag = new o00oO0o();
        inferenceDurationStatsTag.OooO00o(3);
        inferenceDurationStats.OooO0O0(inferenceDurationStatsTag.OooO0O0());
        inferenceDurationStats.OooO00o();
    }

    /**
     * Both casts run before anything else, so an argument that is not an o00000O or an OooO0o_2
     * fails with ClassCastException.
     */
    @Override
    public final void OooO00o(Object logEvent, Object objectEncoderContext) throws IOException {
        o00000O logEvent1 = (o00000O) logEvent;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) objectEncoderContext;
        throw null;

    }

    private LogEventEncoder() {
    }
}
