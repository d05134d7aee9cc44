package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encoder for oOOO000o events. It has two fields: detectorOptions with tag 1 and errorCode with
 * tag 2.
 */
final class oO0Oo implements com.google.firebase.encoders.OooO0OO {
    static final oO0Oo OooO00o = new oO0Oo();

    // Field descriptors with their protobuf tags.
    static {
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsField = com.google.firebase.encoders.OooO0O0.OooO00o("detectorOptions");
        o0000O0 optionsTag = new o0000O0();
        optionsTag.OooO00o(1);
        optionsField.OooO0O0(optionsTag.OooO0O0());
        optionsField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 errorCodeField = com.google.firebase.encoders.OooO0O0.OooO00o("errorCode");
        o0000O0 errorCodeTag = new o0000O0();
        errorCodeTag.OooO00o(2);
        errorCodeField.OooO0O0(errorCodeTag.OooO0O0());
        errorCodeField.OooO00o();
    }

    private oO0Oo() {
    }

    @Override
    public final void OooO00o(Object value, Object context) throws IOException {
        // The value must be an oOOO000o, as registered in oO0OOO00. Any other type throws
        // ClassCastException.
        oOOO000o event = (oOOO000o) value;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }
}
