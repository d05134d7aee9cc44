package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Single encoder for three named fields: inferenceCommonLogEvent is 1, options is 2 and imageInfo
 * is 3.
 */
final class oo0O implements com.google.firebase.encoders.OooO0OO {
    static final oo0O OooO00o = new oo0O();

    static {
        // Each field is named, numbered through a fresh o00oO0o, then finished. Keep names and
        // numbers paired when reordering or adding fields.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 inferenceCommonLogEventField = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceCommonLogEvent");
        o00oO0o inferenceCommonLogEventBuilder = new o00oO0o();
        inferenceCommonLogEventBuilder.OooO00o(1);
        inferenceCommonLogEventField.OooO0O0(inferenceCommonLogEventBuilder.OooO0O0());
        inferenceCommonLogEventField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsField = com.google.firebase.encoders.OooO0O0.OooO00o("options");
        o00oO0o optionsBuilder = new o00oO0o();
        optionsBuilder.OooO00o(2);
        optionsField.OooO0O0(optionsBuilder.OooO0O0());
        optionsField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 imageInfoField = com.google.firebase.encoders.OooO0O0.OooO00o("imageInfo");
        o00oO0o imageInfoBuilder = new o00oO0o();
        imageInfoBuilder.OooO00o(3);
        imageInfoField.OooO0O0(imageInfoBuilder.OooO0O0());
        imageInfoField.OooO00o();
    }

    @Override
    public final void OooO00o(Object value, Object dataEncoder) throws IOException {
        // A value that is not oO00O0o0 fails this cast with ClassCastException before anything is
        // encoded.
        oO00O0o0 event = (oO00O0o0) value;
        com.google.firebase.encoders.OooO0o_2 encoder = (com.google.firebase.encoders.OooO0o_2) dataEncoder;
        throw null;
    }

    /**
     * The constructor is private, so OooO00o is the only instance.
     */
    private oo0O() {}
}
