package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder for oO0O000 values, with one instance in OooO00o.
 */
final class o0O00O0o implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O00O0o OooO00o = new o0O00O0o();

    private o0O00O0o() {}

    static {
        // Descriptors for detectorOptions, eventType and errorCode, passing 1, 2 and 3 to
        // o00oO0o.OooO00o in that order.
        com.google.firebase.encoders.FieldDescriptor.Builder opt1Builder = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        o00oO0o t1MethodBuilder = new o00oO0o();
        t1MethodBuilder.OooO00o(1);
        opt1Builder.withProperty(t1MethodBuilder.OooO0O0());
        opt1Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder opt2Builder = com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        o00oO0o t2MethodBuilder = new o00oO0o();
        t2MethodBuilder.OooO00o(2);
        opt2Builder.withProperty(t2MethodBuilder.OooO0O0());
        opt2Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder opt3Builder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o00oO0o t3MethodBuilder = new o00oO0o();
        t3MethodBuilder.OooO00o(3);
        opt3Builder.withProperty(t3MethodBuilder.OooO0O0());
        opt3Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not oO0O000 fails here with ClassCastException.
        oO0O000 configDefaults = (oO0O000) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
