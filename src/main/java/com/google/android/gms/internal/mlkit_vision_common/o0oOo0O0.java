package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for the lite inference log event, exposed through one shared instance.
 */
final class o0oOo0O0 implements com.google.firebase.encoders.OooO0OO {
    static final o0oOo0O0 OooO00o = new o0oOo0O0();

    private o0oOo0O0() {
    }

    @Override
    public final void OooO00o(Object obj, Object ctx) throws IOException {
        oO0oO000 inferenceCommonLogEventLite = (oO0oO000) obj;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) ctx;
        throw null;
    }

    static {
        // Declares three descriptors: inferenceCommonLogEvent as 1, imageInfo as 2 and
        // detectorOptions as 3. The built descriptors are not stored.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceCommonLogEvent");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        descriptorBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder2 = com.google.firebase.encoders.OooO0O0.OooO00o("imageInfo");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(2);
        descriptorBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        descriptorBuilder2.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder3 = com.google.firebase.encoders.OooO0O0.OooO00o("detectorOptions");
        OooO fieldConfigBuilder3 = new OooO();
        fieldConfigBuilder3.OooO00o(3);
        descriptorBuilder3.OooO0O0(fieldConfigBuilder3.OooO0O0());
        descriptorBuilder3.OooO00o();
    }
}
