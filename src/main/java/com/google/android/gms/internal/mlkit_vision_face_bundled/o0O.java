package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Stateless encoder for q values. Its only instance is the shared singleton in OooO00o.
 */
final class o0O implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O OooO00o = new o0O();

    static {
        // The two fields are numbered 1 and 2 in declaration order, each through its own o0000O0.
        // A new field needs a number not already used here.
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor = com.google.firebase.encoders.FieldDescriptor.builder("source");
        o0000O0 proto = new o0000O0();
        proto.OooO00o(1);
        fieldDescriptor.withProperty(proto.OooO0O0());
        fieldDescriptor.build();
        com.google.firebase.encoders.FieldDescriptor.Builder fieldDescriptor2 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o0000O0 proto2 = new o0000O0();
        proto2.OooO00o(2);
        fieldDescriptor2.withProperty(proto2.OooO0O0());
        fieldDescriptor2.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        q sourceErrorEvent = (q) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }

    private o0O() {
    }
}
