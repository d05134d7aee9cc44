package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for image info, exposed through one shared instance. It writes seven descriptors
 * numbered 1 to 7 in the static block.
 */
final class o0oOO implements com.google.firebase.encoders.OooO0OO {
    static final o0oOO OooO00o = new o0oOO();
    private static final com.google.firebase.encoders.OooO0O0 durationMs;
    private static final com.google.firebase.encoders.OooO0O0 imageByteSize;
    private static final com.google.firebase.encoders.OooO0O0 imageFormat;
    private static final com.google.firebase.encoders.OooO0O0 imageHeight;
    private static final com.google.firebase.encoders.OooO0O0 imageSource;
    private static final com.google.firebase.encoders.OooO0O0 imageWidth;
    private static final com.google.firebase.encoders.OooO0O0 rotationDegrees;

    static {
        // Each name/number pair must match the @OooOOO0 zza value on the matching oO00OOo0 getter.
        // For example, durationMs is 1 here and zza = 1 on OooO0oO.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("durationMs");
        OooO fieldConfigBuilder = new OooO();
        fieldConfigBuilder.OooO00o(1);
        descriptorBuilder.OooO0O0(fieldConfigBuilder.OooO0O0());
        durationMs = descriptorBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder2 = com.google.firebase.encoders.OooO0O0.OooO00o("imageSource");
        OooO fieldConfigBuilder2 = new OooO();
        fieldConfigBuilder2.OooO00o(2);
        descriptorBuilder2.OooO0O0(fieldConfigBuilder2.OooO0O0());
        imageSource = descriptorBuilder2.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder3 = com.google.firebase.encoders.OooO0O0.OooO00o("imageFormat");
        OooO fieldConfigBuilder3 = new OooO();
        fieldConfigBuilder3.OooO00o(3);
        descriptorBuilder3.OooO0O0(fieldConfigBuilder3.OooO0O0());
        imageFormat = descriptorBuilder3.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder4 = com.google.firebase.encoders.OooO0O0.OooO00o("imageByteSize");
        OooO fieldConfigBuilder4 = new OooO();
        fieldConfigBuilder4.OooO00o(4);
        descriptorBuilder4.OooO0O0(fieldConfigBuilder4.OooO0O0());
        imageByteSize = descriptorBuilder4.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder5 = com.google.firebase.encoders.OooO0O0.OooO00o("imageWidth");
        OooO fieldConfigBuilder5 = new OooO();
        fieldConfigBuilder5.OooO00o(5);
        descriptorBuilder5.OooO0O0(fieldConfigBuilder5.OooO0O0());
        imageWidth = descriptorBuilder5.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder6 = com.google.firebase.encoders.OooO0O0.OooO00o("imageHeight");
        OooO fieldConfigBuilder6 = new OooO();
        fieldConfigBuilder6.OooO00o(6);
        descriptorBuilder6.OooO0O0(fieldConfigBuilder6.OooO0O0());
        imageHeight = descriptorBuilder6.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 descriptorBuilder7 = com.google.firebase.encoders.OooO0O0.OooO00o("rotationDegrees");
        OooO fieldConfigBuilder7 = new OooO();
        fieldConfigBuilder7.OooO00o(7);
        descriptorBuilder7.OooO0O0(fieldConfigBuilder7.OooO0O0());
        rotationDegrees = descriptorBuilder7.OooO00o();
    }

    private o0oOO() {
    }

    @Override
    public final void OooO00o(Object obj, Object ctx) throws IOException {
        // The cast fails with ClassCastException if anything other than oO00OOo0 is passed in.
        oO00OOo0 imageInfo = (oO00OOo0) obj;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) ctx;
        // Writes fields in number order, 1 to 7. The getter names do not follow that order, so
        // check each pairing by field, not by name. Getters may return null.
        encoderContext.OooO0Oo(durationMs, imageInfo.OooO0oO());
        encoderContext.OooO0Oo(imageSource, imageInfo.OooO0O0());
        encoderContext.OooO0Oo(imageFormat, imageInfo.OooO00o());
        encoderContext.OooO0Oo(imageByteSize, imageInfo.OooO0OO());
        encoderContext.OooO0Oo(imageWidth, imageInfo.OooO0o0());
        encoderContext.OooO0Oo(imageHeight, imageInfo.OooO0Oo());
        encoderContext.OooO0Oo(rotationDegrees, imageInfo.OooO0o());
    }
}
