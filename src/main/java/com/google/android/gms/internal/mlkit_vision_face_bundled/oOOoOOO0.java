/*
 * Single shared encoder for y values. Descriptors for fields named metric and result are built
 * once, when the class loads.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

final class oOOoOOO0 implements com.google.firebase.encoders.OooO0OO {

    static final oOOoOOO0 OooO00o = new oOOoOOO0();

    /**
     * The private constructor leaves OooO00o as the only instance.
     */
    private oOOoOOO0() {
    }

    @Override
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        y value = (y) obj;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }

    static {
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 metricField = com.google.firebase.encoders.OooO0O0.OooO00o("metric");
        o0000O0 metricBuilder = new o0000O0();
        // The metric descriptor's builder is given 1 and the result descriptor's builder is given
        // 2; each uses its own o0000O0.
        metricBuilder.OooO00o(1);
        metricField.OooO0O0(metricBuilder.OooO0O0());
        metricField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 resultField = com.google.firebase.encoders.OooO0O0.OooO00o("result");
        o0000O0 resultBuilder = new o0000O0();
        resultBuilder.OooO00o(2);
        resultField.OooO0O0(resultBuilder.OooO0O0());
        resultField.OooO00o();
    }
}
