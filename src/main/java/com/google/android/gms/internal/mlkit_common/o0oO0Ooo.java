/*
 * Singleton ObjectEncoder that writes a ModelConfig as three tagged fields: modelType (tag 1) from
 * getType, isDownloaded (tag 2) from getEnabled, and modelName (tag 3) as null. The static block
 * builds the descriptors once into static finals, and every encode call reads them.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o0oO0Ooo implements com.google.firebase.encoders.ObjectEncoder {
    static final o0oO0Ooo OooO00o = new o0oO0Ooo();

    /**
     * Descriptors for tags 1, 2 and 3 in declaration order, each assigned once in the static block
     * below.
     */
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;
    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    private o0oO0Ooo() {}

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("modelType");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        // A descriptor only exists for encode to use once build returns and it is stored in its
        // field.
        OooO0O0_3 = builder.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("isDownloaded");
        FieldConfigBuilder fieldBuilder2 = new FieldConfigBuilder();
        fieldBuilder2.setTag(2);
        builder2.withProperty(fieldBuilder2.build());
        OooO0OO = builder2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("modelName");
        FieldConfigBuilder fieldBuilder3 = new FieldConfigBuilder();
        fieldBuilder3.setTag(3);
        builder3.withProperty(fieldBuilder3.build());
        OooO0Oo = builder3.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ModelConfig modelConfig = (ModelConfig) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Fields are added in tag order. The isDownloaded field is filled from getEnabled, so
        // renaming either side must keep this pairing.
        encoder.add(OooO0O0_3, modelConfig.getType());
        encoder.add(OooO0OO, modelConfig.getEnabled());
        // modelName is passed as null on every call, whatever the ModelConfig holds.
        encoder.add(OooO0Oo, null);
    }
}
