package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Stateless encoder for oOO00O values. The private constructor limits creation to this class, so
 * OooO00o is the one shared instance.
 */
final class o00OOOO0 implements com.google.firebase.encoders.ObjectEncoder {
    static final o00OOOO0 OooO00o = new o00OOOO0();

    static {
        // Four fields are numbered 1 to 4 in declaration order. Each field uses its own o0000O0,
        // and its OooO00o gets that number. Keep the numbers unique and keep each name paired with
        // its number when reordering or adding fields.
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o0000O0 proto = new o0000O0();
        proto.OooO00o(1);
        fieldDescriptor.withProperty(proto.OooO0O0());
        fieldDescriptor.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor2 = com.google.firebase.encoders.FieldDescriptor.builder("isColdCall");
        o0000O0 proto2 = new o0000O0();
        proto2.OooO00o(2);
        fieldDescriptor2.withProperty(proto2.OooO0O0());
        fieldDescriptor2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        o0000O0 proto3 = new o0000O0();
        proto3.OooO00o(3);
        fieldDescriptor3.withProperty(proto3.OooO0O0());
        fieldDescriptor3.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor4 = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        o0000O0 proto4 = new o0000O0();
        proto4.OooO00o(4);
        fieldDescriptor4.withProperty(proto4.OooO0O0());
        fieldDescriptor4.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        oOO00O detectorEvent = (oOO00O) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    private o00OOOO0() {
    }
}
