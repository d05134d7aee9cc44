package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encoder for O0O0 events. Its layout matches oO0OOo0o for tags 1 and 2, but tag 3 is
 * detectorOptions rather than recognizerOptions.
 */
final class oO0OoOO0 implements com.google.firebase.encoders.OooO0OO {
    static final oO0OoOO0 OooO00o = new oO0OoOO0();

    // Field descriptors with their protobuf tags.
    static {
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
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsField = com.google.firebase.encoders.OooO0O0.OooO00o("detectorOptions");
        o0000O0 optionsTag = new o0000O0();
        optionsTag.OooO00o(3);
        optionsField.OooO0O0(optionsTag.OooO0O0());
        optionsField.OooO00o();
    }

    private oO0OoOO0() {
    }

    @Override
    public final void OooO00o(Object value, Object context) throws IOException {
        // The value must be an O0O0, as registered in oO0OOO00. Any other type throws
        // ClassCastException.
        O0O0 event = (O0O0) value;
        com.google.firebase.encoders.OooO0o_2 encoderContext = (com.google.firebase.encoders.OooO0o_2) context;
        throw null;
    }
}
