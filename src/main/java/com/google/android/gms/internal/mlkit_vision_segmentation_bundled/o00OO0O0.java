package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.io.IOException;

final class o00OO0O0 implements com.google.firebase.encoders.OooO0OO {
    static final o00OO0O0 OooO00o;

    /**
     * The casts fail with ClassCastException unless given an o000OO00 and an encoder context.
     */
    @Override
    public final void OooO00o(final Object o, final Object context) throws IOException {
        final o000OO00 event = (o000OO00) o;
        final com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }

    /**
     * Private constructor, so OooO00o holds the only instance.
     */
    private o00OO0O0() {
    }

    static {
        final o00OO0O0 obj = new o00OO0O0();
        OooO00o = obj;
        // Same three field names and numbers 1 to 3 as o00OO000. Keep both unique and unchanged so
        // the encoded output stays consistent.
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field = com.google.firebase.encoders.OooO0O0.OooO00o("logEventKey");
        final o0000oo descriptorBuilder = new o0000oo();
        descriptorBuilder.OooO00o(1);
        field.OooO0O0(descriptorBuilder.OooO0O0());
        field.OooO00o();
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field2 = com.google.firebase.encoders.OooO0O0.OooO00o("eventCount");
        final o0000oo descriptorBuilder2 = new o0000oo();
        descriptorBuilder2.OooO00o(2);
        field2.OooO0O0(descriptorBuilder2.OooO0O0());
        field2.OooO00o();
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field3 = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceDurationStats");
        final o0000oo descriptorBuilder3 = new o0000oo();
        descriptorBuilder3.OooO00o(3);
        field3.OooO0O0(descriptorBuilder3.OooO0O0());
        field3.OooO00o();
    }
}
