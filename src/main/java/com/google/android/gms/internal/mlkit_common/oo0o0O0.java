package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Single encoder with one field, errorCode, numbered 1.
 */
final class oo0o0O0 implements com.google.firebase.encoders.OooO0OO {
    static final oo0o0O0 OooO00o = new oo0o0O0();

    static {
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 errorCodeField = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        o00oO0o errorCodeBuilder = new o00oO0o();
        errorCodeBuilder.OooO00o(1);
        errorCodeField.OooO0O0(errorCodeBuilder.OooO0O0());
        errorCodeField.OooO00o();
    }

    @Override
    public final void OooO00o(Object value, Object dataEncoder) throws IOException {
        // A value that is not o000O0Oo fails this cast with ClassCastException.
        o000O0Oo holder = (o000O0Oo) value;
        com.google.firebase.encoders.OooO0o_2 encoder = (com.google.firebase.encoders.OooO0o_2) dataEncoder;
        throw null;
    }

    private oo0o0O0() {}
}
