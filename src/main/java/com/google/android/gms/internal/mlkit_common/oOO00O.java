package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Single encoder describing three named fields, numbered 1 to 3 in the order they are declared.
 */
final class oOO00O implements com.google.firebase.encoders.OooO0OO {
    static final oOO00O OooO00o = new oOO00O();

    static {
        // Each field gets a name and a number through its own o00oO0o before it is finished. Keep
        // each name paired with its number when editing.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 logEventKeyField = com.google.firebase.encoders.OooO0O0.OooO00o("logEventKey");
        o00oO0o logEventKeyBuilder = new o00oO0o();
        logEventKeyBuilder.OooO00o(1);
        logEventKeyField.OooO0O0(logEventKeyBuilder.OooO0O0());
        logEventKeyField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 eventCountField = com.google.firebase.encoders.OooO0O0.OooO00o("eventCount");
        o00oO0o eventCountBuilder = new o00oO0o();
        eventCountBuilder.OooO00o(2);
        eventCountField.OooO0O0(eventCountBuilder.OooO0O0());
        eventCountField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 inferenceDurationStatsField = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceDurationStats");
        o00oO0o inferenceDurationStatsBuilder = new o00oO0o();
        inferenceDurationStatsBuilder.OooO00o(3);
        inferenceDurationStatsField.OooO0O0(inferenceDurationStatsBuilder.OooO0O0());
        inferenceDurationStatsField.OooO00o();
    }

    @Override
    public final void OooO00o(Object value, Object dataEncoder) throws IOException {
        // A value of any other type fails this cast with ClassCastException before anything is
        // written.
        o000 event = (o000) value;
        com.google.firebase.encoders.OooO0o_2 encoder = (com.google.firebase.encoders.OooO0o_2) dataEncoder;
        throw null;
    }

    /**
     * The constructor is private, so OooO00o stays the only instance.
     */
    private oOO00O() {}
}
