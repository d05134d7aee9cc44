/*
 * Singleton ObjectEncoder for oOOo0000 values. Its static block builds descriptors for
 * languageOption (tag 3), isUsingLegacyApi (tag 4) and sdkVersion (tag 5), and encode casts its
 * arguments to the value type and encoder context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0oo0000 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Sole instance, because the constructor is private.
     */
    static final o0oo0000 OooO00o = new o0oo0000();

    private o0oo0000() {}

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("languageOption");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        // Numbering starts at 3, not 1, so tags 1 and 2 are unused in this encoder and the
        // existing numbers must stay as they are.
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("isUsingLegacyApi");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(4);
        builder2.withProperty(fieldBuilder2.build());
        builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("sdkVersion");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(5);
        builder3.withProperty(fieldBuilder3.build());
        builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting fails with ClassCastException if obj is not an oOOo0000.
        oOOo0000 languageOption = (oOOo0000) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields: languageOption (3), isUsingLegacyApi (4), sdkVersion (5)
        throw null;
    }
}
