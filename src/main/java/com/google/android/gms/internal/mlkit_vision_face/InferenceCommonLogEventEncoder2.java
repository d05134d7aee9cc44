package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

/**
 * Shared, single-instance encoder whose input type is ReservedPlaceholderD.
 */
final class InferenceCommonLogEventEncoder2 implements com.google.firebase.encoders.OooO0OO {

    static final InferenceCommonLogEventEncoder2 INSTANCE = new InferenceCommonLogEventEncoder2();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Tags: inferenceCommonLogEvent 1, options 2, imageInfo 3. The tags are unique within this
        // encoder. A new field should use 4 rather than reuse one.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 inferenceCommonLogEventBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("inferenceCommonLogEvent");
        FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
        inferenceCommonLogEventTag.setTag(1);
        inferenceCommonLogEventBuilder.OooO0O0(inferenceCommonLogEventTag.build());
        inferenceCommonLogEventBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 optionsBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.setTag(2);
        optionsBuilder.OooO0O0(optionsTag.build());
        optionsBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 imageInfoBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.setTag(3);
        imageInfoBuilder.OooO0O0(imageInfoTag.build());
        imageInfoBuilder.OooO00o();
    }

    private InferenceCommonLogEventEncoder2() {
    }

    @Override // com.google.firebase.encoders.OooO0OO
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The input must be a ReservedPlaceholderD and the second argument the encoding context. A
        // mismatch throws ClassCastException.
        ReservedPlaceholderD reservedPlaceholderD = (ReservedPlaceholderD) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
