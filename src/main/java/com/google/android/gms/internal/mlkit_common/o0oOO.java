package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder for oOOoOOO0 values, used through the single shared instance OooO00o.
 */
final class o0oOO implements com.google.firebase.encoders.ObjectEncoder {
    static final o0oOO OooO00o = new o0oOO();

    private o0oOO() {}

    static {
        // Numbers 1 to 3 follow the order of supportedFormats, durationMs and errorCode as listed
        // in encode.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("supportedFormats");
        o00oO0o fieldBuilder = new o00oO0o();
        fieldBuilder.OooO00o(1);
        builder.withProperty(fieldBuilder.OooO0O0());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        o00oO0o fieldBuilder2 = new o00oO0o();
        fieldBuilder2.OooO00o(2);
        builder2.withProperty(fieldBuilder2.OooO0O0());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o00oO0o fieldBuilder3 = new o00oO0o();
        fieldBuilder3.OooO00o(3);
        builder3.withProperty(fieldBuilder3.OooO0O0());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An input of any other type fails here with ClassCastException.
        oOOoOOO0 event = (oOOoOOO0) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: supportedFormats (1), durationMs (2), errorCode (3)
        throw null;
    }
}
