package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encoder for b events. It is used only through the shared OooO00o instance, because the
 * constructor is private.
 */
final class oO0OOo0o implements com.google.firebase.encoders.OooO0OO {
    static final oO0OOo0o OooO00o = new oO0OOo0o();

    // Field descriptors with their protobuf tags.
    static {
        // Three descriptors with tags 1, 2 and 3: inferenceCommonLogEvent, imageInfo and
        // recognizerOptions. Tags must stay distinct within this event. Changing a number changes
        // the field number written to the output.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 commonEventField = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceCommonLogEvent");
        o0000O0 commonEventTag = new o0000O0();
        commonEventTag.OooO00o(1);
        commonEventField.OooO0O0(commonEventTag.OooO0O0());
        commonEventField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 imageInfoField = com.google.firebase.encoders.OooO0O0.OooO00o("imageInfo");
        o0000O0 imageInfoTag = new o0000O0();
        imageInfoTag.OooO00o(2);
        imageInfoField.OooO0O0(imageInfoTag.OooO0O0());
        imageInfoField.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsField = com.google.firebase.encoders.OooO0O0.OooO00o("recognizerOptions");
        o0000O0 optionsTag = new o0000O0();
        optionsTag.OooO00o(3);
        optionsField.OooO0O0(optionsTag.OooO0O0());
        optionsField.OooO00o();
    }

    private oO0OOo0o() {
    }

    @Override
    public final void OooO00o(Object value, Object context) throws IOException {
        // The value must be a b, matching its registration in oO0OOO00. Any other type fails here
        // with ClassCastException.
        b event = (b) value;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }
}
