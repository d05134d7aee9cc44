/*
 * ModelEncoderConfig registers this encoder for LanguagePair. Its static block describes two
 * fields, sourceLanguage with tag 1 and targetLanguage with tag 2. Each is built from a
 * FieldDescriptor builder plus a tag property from FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LanguagePairEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Single shared instance; the private constructor rules out any other.
     */
    static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("sourceLanguage");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        fieldDescriptorBuilder.setTag(1);
        builder.withProperty(fieldDescriptorBuilder.build());
        builder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("targetLanguage");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(2);
        builder2.withProperty(fieldDescriptorBuilder2.build());
        builder2.build();
    }

    private LanguagePairEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of any class other than LanguagePair fails this cast with ClassCastException.
        LanguagePair languagePair = (LanguagePair) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
