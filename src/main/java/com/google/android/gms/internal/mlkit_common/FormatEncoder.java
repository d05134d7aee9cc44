package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.OooO0O0;
import com.google.firebase.encoders.OooO0OO;

import java.io.IOException;

final class FormatEncoder implements OooO0OO {
    /**
     * This is the only instance, because the constructor is private.
     */
    static final FormatEncoder INSTANCE = new FormatEncoder();

    // Descriptor of the encoded field, numbered 1.
    static {
        OooO0O0.OooO0O0_2 format = OooO0O0.OooO00o("format");
        o00oO0o formatTag = new o00oO0o();
        formatTag.OooO00o(1);
        format.OooO0O0(formatTag.OooO0O0());
        format.OooO00o();
    }

    /**
     * Both casts run before anything else, so an argument that is not a q or an OooO0o_2 fails
     * with ClassCastException.
     */
    @Override
    public final void OooO00o(Object formatEvent, Object objectEncoderContext) throws IOException {
        q formatEvent1 = (q) formatEvent;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) objectEncoderContext;
        throw null;
    }

    private FormatEncoder() {
    }
}
