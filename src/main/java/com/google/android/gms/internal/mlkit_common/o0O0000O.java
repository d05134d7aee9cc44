package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder for oO0OO00o values with three named fields: modelType, isSuccessful and modelName. The
 * only instance is OooO00o, since the constructor is private.
 */
final class o0O0000O implements com.google.firebase.encoders.ObjectEncoder {
    static final o0O0000O OooO00o = new o0O0000O();
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    private o0O0000O() {}

    static {
        // Each descriptor gets a property built by o00oO0o after OooO00o is given 1, 2 or 3, in
        // the same order as the fields are declared.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("modelType");
        o00oO0o methodBuilder = new o00oO0o();
        methodBuilder.OooO00o(1);
        builder.withProperty(methodBuilder.OooO0O0());
        OooO0O0_3 = builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t2Builder = com.google.firebase.encoders.FieldDescriptor.builder("isSuccessful");
        o00oO0o t2MethodBuilder = new o00oO0o();
        t2MethodBuilder.OooO00o(2);
        t2Builder.withProperty(t2MethodBuilder.OooO0O0());
        OooO0OO = t2Builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder t3Builder = com.google.firebase.encoders.FieldDescriptor.builder("modelName");
        o00oO0o t3MethodBuilder = new o00oO0o();
        t3MethodBuilder.OooO00o(3);
        t3Builder.withProperty(t3MethodBuilder.OooO0O0());
        OooO0Oo = t3Builder.build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException.
        oO0OO00o configValues = (oO0OO00o) value;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // Fields are added in descriptor order.
        objectEncoderContext.add(OooO0O0_3, configValues.OooO00o());
        objectEncoderContext.add(OooO0OO, configValues.OooO0O0());
        objectEncoderContext.add(OooO0Oo, (Object) null);
    }
}
