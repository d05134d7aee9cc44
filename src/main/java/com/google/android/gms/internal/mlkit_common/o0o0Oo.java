package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder for oO00OOOo values. The constructor is private, so only the shared instance OooO00o
 * exists.
 */
final class o0o0Oo implements com.google.firebase.encoders.ObjectEncoder {
    static final o0o0Oo OooO00o = new o0o0Oo();

    private o0o0Oo() {}

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        o00oO0o fieldBuilder = new o00oO0o();
        fieldBuilder.OooO00o(1);
        builder.withProperty(fieldBuilder.OooO0O0());
        builder.build();

        // Here "options" takes number 2 and "imageInfo" takes 3, the reverse of the similar
        // encoder o0o0000.
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("options");
        o00oO0o fieldBuilder2 = new o00oO0o();
        fieldBuilder2.OooO00o(2);
        builder2.withProperty(fieldBuilder2.OooO0O0());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        o00oO0o fieldBuilder3 = new o00oO0o();
        fieldBuilder3.OooO00o(3);
        builder3.withProperty(fieldBuilder3.OooO0O0());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An input of any other type fails here with ClassCastException.
        oO00OOOo event = (oO00OOOo) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: inferenceCommonLogEvent (1), options (2), imageInfo (3)
        throw null;
    }
}
