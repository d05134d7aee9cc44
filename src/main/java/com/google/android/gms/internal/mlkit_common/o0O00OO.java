package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder for f values, with one instance in OooO00o.
 */
final class o0O00OO implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O00OO OooO00o = new o0O00OO();

    private o0O00OO() {}

    static {
        // Descriptors for source and errorCode, passing 1 and 2 to o00oO0o.OooO00o.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("source");
        o00oO0o methodBuilder = new o00oO0o();
        methodBuilder.OooO00o(1);
        builder.withProperty(methodBuilder.OooO0O0());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t2Builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o00oO0o t2MethodBuilder = new o00oO0o();
        t2MethodBuilder.OooO00o(2);
        t2Builder.withProperty(t2MethodBuilder.OooO0O0());
        t2Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value type throws ClassCastException here.
        f sourceEvent = (f) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
