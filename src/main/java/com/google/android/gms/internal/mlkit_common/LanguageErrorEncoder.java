/*
 * Implements a Firebase ObjectEncoder for LanguageErrorEvent values, reached through the single
 * INSTANCE because the constructor is private. When the class initializes it creates that instance
 * and then builds two field descriptors, language tagged 1 and errorCode tagged 2, each with a
 * property produced by a FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class LanguageErrorEncoder implements ObjectEncoder {
    static final LanguageErrorEncoder INSTANCE;

    private LanguageErrorEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts fail with ClassCastException if the value is not a LanguageErrorEvent or the
        // context is not an ObjectEncoderContext.
        LanguageErrorEvent languageErrorEvent = (LanguageErrorEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        INSTANCE = new LanguageErrorEncoder();

        // The tag set on each FieldConfigBuilder numbers the fields in order, 1 for language and 2
        // for errorCode.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        FieldConfigBuilder languageBuilder = new FieldConfigBuilder();
        languageBuilder.setTag(1);
        builder.withProperty(languageBuilder.build());
        builder.build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeBuilder = new FieldConfigBuilder();
        errorCodeBuilder.setTag(2);
        builder2.withProperty(errorCodeBuilder.build());
        builder2.build();
    }
}
