/*
 * ModelEncoderConfig registers this encoder for LanguageOptions. Its static block describes
 * languageOption, isUsingLegacyApi and sdkVersion with tags 3, 4 and 5. Each descriptor is built
 * from a FieldDescriptor builder, with the tag attached through FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class OptionsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared singleton; the private constructor prevents other instances.
     */
    static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder("languageOption");
        FieldConfigBuilder fieldDescriptorBuilder = new FieldConfigBuilder();
        // Numbering starts at 3 here and none of this encoder's descriptors uses tag 1 or 2, so a
        // new field must not reuse tags 3 to 5.
        fieldDescriptorBuilder.setTag(3);
        builder.withProperty(fieldDescriptorBuilder.build());
        builder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder("isUsingLegacyApi");
        FieldConfigBuilder fieldDescriptorBuilder2 = new FieldConfigBuilder();
        fieldDescriptorBuilder2.setTag(4);
        builder2.withProperty(fieldDescriptorBuilder2.build());
        builder2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder("sdkVersion");
        FieldConfigBuilder fieldDescriptorBuilder3 = new FieldConfigBuilder();
        fieldDescriptorBuilder3.setTag(5);
        builder3.withProperty(fieldDescriptorBuilder3.build());
        builder3.build();
    }

    private OptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of any class other than LanguageOptions fails this cast with ClassCastException.
        LanguageOptions languageOptions = (LanguageOptions) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
