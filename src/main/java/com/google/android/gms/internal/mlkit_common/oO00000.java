package com.google.android.gms.internal.mlkit_common;

import java.io.IOException;

/**
 * Encoder whose input is cast to i. The constructor is private, so OooO00o is the only instance.
 */
final class oO00000 implements com.google.firebase.encoders.ObjectEncoder {
    static final oO00000 OooO00o = new oO00000();

    private oO00000() {}

    static {
        // Numbers 1 to 3 match name, stages and runMiniBenchmark in the order listed in encode.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("name");
        o00oO0o fieldBuilder = new o00oO0o();
        fieldBuilder.OooO00o(1);
        builder.withProperty(fieldBuilder.OooO0O0());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("stages");
        o00oO0o fieldBuilder2 = new o00oO0o();
        fieldBuilder2.OooO00o(2);
        builder2.withProperty(fieldBuilder2.OooO0O0());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("runMiniBenchmark");
        o00oO0o fieldBuilder3 = new o00oO0o();
        fieldBuilder3.OooO00o(3);
        builder3.withProperty(fieldBuilder3.OooO0O0());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An input of any other type fails here with ClassCastException.
        i pipelineInfo = (i) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: name (1), stages (2), runMiniBenchmark (3)
        throw null;
    }
}
