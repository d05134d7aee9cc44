package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Single encoder for two named fields, with options numbered 1 and errorCode numbered 2.
 */
final class oo00oO implements com.google.firebase.encoders.OooO0OO {
    static final oo00oO OooO00o = new oo00oO();

    static {
        // Each field gets its name and number through its own o00oO0o. Keep these pairs unchanged.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsField = com.google.firebase.encoders.OooO0O0.OooO00o("options");
        o00oO0o optionsBuilder = new o00oO0o();
        optionsBuilder.OooO00o(1);
        optionsField.OooO0O0(optionsBuilder.OooO0O0());
        optionsField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 errorCodeField = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        o00oO0o errorCodeBuilder = new o00oO0o();
        errorCodeBuilder.OooO00o(2);
        errorCodeField.OooO0O0(errorCodeBuilder.OooO0O0());
        errorCodeField.OooO00o();
    }

    @Override
    public final void OooO00o(Object value, Object dataEncoder) throws IOException {
        // A value that is not oO00o00 fails this cast with ClassCastException.
        oO00o00 options = (oO00o00) value;
        com.google.firebase.encoders.OooO0o_2 encoder = (com.google.firebase.encoders.OooO0o_2) dataEncoder;
        throw null;
    }

    private oo00oO() {}
}
