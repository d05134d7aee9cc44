package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.io.IOException;

final class o00O implements com.google.firebase.encoders.OooO0OO {
    static final o00O OooO00o;

    /**
     * The casts throw ClassCastException if the arguments are not an o000O0 and an encoder
     * context.
     */
    @Override
    public final void OooO00o(final Object o, final Object context) throws IOException {
        final o000O0 event = (o000O0) o;
        final com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }

    /**
     * Private constructor, so OooO00o is the only instance.
     */
    private o00O() {
    }

    static {
        OooO00o = new o00O();
        // Each field gets its own number, 1 to 4, in declaration order. Keep them unique and
        // unchanged so the encoded output stays consistent.
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        final o0000oo descriptorBuilder = new o0000oo();
        descriptorBuilder.OooO00o(1);
        field.OooO0O0(descriptorBuilder.OooO0O0());
        field.OooO00o();
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field2 = com.google.firebase.encoders.OooO0O0.OooO00o("isColdCall");
        final o0000oo descriptorBuilder2 = new o0000oo();
        descriptorBuilder2.OooO00o(2);
        field2.OooO0O0(descriptorBuilder2.OooO0O0());
        field2.OooO00o();
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field3 = com.google.firebase.encoders.OooO0O0.OooO00o("imageInfo");
        final o0000oo descriptorBuilder3 = new o0000oo();
        descriptorBuilder3.OooO00o(3);
        field3.OooO0O0(descriptorBuilder3.OooO0O0());
        field3.OooO00o();
        final com.google.firebase.encoders.OooO0O0.OooO0O0_2 field4 = com.google.firebase.encoders.OooO0O0.OooO00o("options");
        final o0000oo descriptorBuilder4 = new o0000oo();
        descriptorBuilder4.OooO00o(4);
        field4.OooO0O0(descriptorBuilder4.OooO0O0());
        field4.OooO00o();
    }
}
