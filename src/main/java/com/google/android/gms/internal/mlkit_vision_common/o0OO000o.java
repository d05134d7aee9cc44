package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for oOO0000 values. OooO00o is the only instance because the constructor is private.
 */
final class o0OO000o implements com.google.firebase.encoders.ObjectEncoder {
    static final o0OO000o OooO00o = new o0OO000o();
    static {
        // Three fields are numbered in declaration order: inferenceCommonLogEvent is 1, imageInfo
        // is 2 and recognizerOptions is 3. A new field would take the next free number, 4.
        com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        OooO inferenceCommonLogEventAnnotation = new OooO();
        inferenceCommonLogEventAnnotation.OooO00o(1);
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventAnnotation.OooO0O0());
        inferenceCommonLogEventBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoBuilder = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        OooO imageInfoAnnotation = new OooO();
        imageInfoAnnotation.OooO00o(2);
        imageInfoBuilder.withProperty(imageInfoAnnotation.OooO0O0());
        imageInfoBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder recognizerOptionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("recognizerOptions");
        OooO recognizerOptionsAnnotation = new OooO();
        recognizerOptionsAnnotation.OooO00o(3);
        recognizerOptionsBuilder.withProperty(recognizerOptionsAnnotation.OooO0O0());
        recognizerOptionsBuilder.build();
    }
    private o0OO000o() {}

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Any other argument type fails here with a ClassCastException.
        oOO0000 inferenceCommonLogEvent = (oOO0000) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
