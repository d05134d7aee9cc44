package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encoder for oO00o00O events. It uses a single shared instance, and its private constructor
 * blocks others.
 */
final class o0O0o implements com.google.firebase.encoders.OooO0OO {
    static final o0O0o OooO00o = new o0O0o();

    // The field descriptors are built but not kept.
    static {
        // Names pair with numbers in order: durationMs 1, detectorOptions 2, eventType 3,
        // errorCode 4.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 builder = com.google.firebase.encoders.OooO0O0.OooO00o("durationMs");
        o0000O0 property = new o0000O0();
        property.OooO00o(1);
        builder.OooO0O0(property.OooO0O0());
        builder.OooO00o();
        builder = com.google.firebase.encoders.OooO0O0.OooO00o("detectorOptions");
        property = new o0000O0();
        property.OooO00o(2);
        builder.OooO0O0(property.OooO0O0());
        builder.OooO00o();
        builder = com.google.firebase.encoders.OooO0O0.OooO00o("eventType");
        property = new o0000O0();
        property.OooO00o(3);
        builder.OooO0O0(property.OooO0O0());
        builder.OooO00o();
        builder = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        property = new o0000O0();
        property.OooO00o(4);
        builder.OooO0O0(property.OooO0O0());
        builder.OooO00o();
    }

    private o0O0o() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The casts come first, so a wrong argument type fails with ClassCastException.
        oO00o00O event = (oO00o00O) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
