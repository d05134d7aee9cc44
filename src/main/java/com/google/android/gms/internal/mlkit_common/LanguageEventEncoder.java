/*
 * Singleton ObjectEncoder for LanguageEvent values, built on the Firebase encoders API. Its static
 * initializer creates the single instance and builds field descriptors named language, durationMs
 * and errorCode. Each descriptor carries a property from its own FieldConfigBuilder, with tags 1,
 * 2 and 3 in that order.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class LanguageEventEncoder implements ObjectEncoder {

    /**
     * The only instance, because the constructor is private.
     */
    static final LanguageEventEncoder INSTANCE;

    static {
        INSTANCE = new LanguageEventEncoder();
        FieldDescriptor.Builder field = FieldDescriptor.builder("language");
        FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        // A new FieldConfigBuilder is made for each field, so each descriptor gets its own tag.
        field = FieldDescriptor.builder("durationMs");
        descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(2);
        field.withProperty(descriptorBuilder.build());
        field.build();
        field = FieldDescriptor.builder("errorCode");
        descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(3);
        field.withProperty(descriptorBuilder.build());
        field.build();
    }

    private LanguageEventEncoder() {
    }

    @Override
    public final void encode(Object model, Object out) throws IOException {
        // The casts throw ClassCastException if model is not a LanguageEvent or out is not an
        // ObjectEncoderContext.
        LanguageEvent languageEvent = (LanguageEvent) model;
        ObjectEncoderContext context = (ObjectEncoderContext) out;
        throw null;
    }
}
