package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

final class o00 implements com.google.firebase.encoders.OooO0OO {
    /**
     * Single shared instance. The constructor is private.
     */
    static final o00 OooO00o = new o00();

    @Override
    public final void OooO00o(Object obj, Object context) throws IOException {
        o0000Ooo event = (o0000Ooo) obj;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }

    private o00() {
    }

    static {
        // Builds descriptors for three fields with tags 1, 2 and 3. The built descriptors are not
        // stored.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 logEventKey = com.google.firebase.encoders.OooO0O0.OooO00o("logEventKey");
        o00oO0o builder = new o00oO0o();
        builder.OooO00o(1);
        logEventKey.OooO0O0(builder.OooO0O0());
        logEventKey.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 eventCount = com.google.firebase.encoders.OooO0O0.OooO00o("eventCount");
        o00oO0o countBuilder = new o00oO0o();
        countBuilder.OooO00o(2);
        eventCount.OooO0O0(countBuilder.OooO0O0());
        eventCount.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 inferenceDurationStats = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceDurationStats");
        o00oO0o statsBuilder = new o00oO0o();
        statsBuilder.OooO00o(3);
        inferenceDurationStats.OooO0O0(statsBuilder.OooO0O0());
        inferenceDurationStats.OooO00o();
    }
}
