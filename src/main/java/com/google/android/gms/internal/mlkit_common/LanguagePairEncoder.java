/*
 * Singleton ObjectEncoder for LanguagePair values. Its static initializer creates the single
 * instance and builds two field descriptors, sourceLanguage with tag 1 and targetLanguage with tag
 * 2. Each tag is set through a separate FieldConfigBuilder and attached as a descriptor property.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class LanguagePairEncoder implements ObjectEncoder {

    /**
     * The only instance, because the constructor is private.
     */
    static final LanguagePairEncoder INSTANCE;

    static {
        INSTANCE = new LanguagePairEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("sourceLanguage");
        FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        field = FieldDescriptor.builder("targetLanguage");
        descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(2);
        field.withProperty(descriptorBuilder.build());
        field.build();
    }

    private LanguagePairEncoder() {
    }

    @Override
    public final void encode(Object model, Object out) throws IOException {
        // The casts throw ClassCastException if model is not a LanguagePair or out is not an
        // ObjectEncoderContext.
        LanguagePair languagePair = (LanguagePair) model;
        ObjectEncoderContext context = (ObjectEncoderContext) out;
        throw null;
    }
}
