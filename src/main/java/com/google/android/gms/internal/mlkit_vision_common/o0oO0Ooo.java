package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for the error-code event, exposed through one shared instance; the private constructor
 * prevents other instances.
 */
final class o0oO0Ooo implements com.google.firebase.encoders.OooO0OO {
    static final o0oO0Ooo OooO00o = new o0oO0Ooo();

    static {
        // Builds a descriptor named "errorCode" configured with number 1.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
    }

    private o0oO0Ooo() {
    }

    @Override
    public final void OooO00o(Object obj, Object ctx) throws IOException {
        oO0O00O errorCodeEvent = (oO0O00O) obj;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) ctx;
        throw null;
    }
}
