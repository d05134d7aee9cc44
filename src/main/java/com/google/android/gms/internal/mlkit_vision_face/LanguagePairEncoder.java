/*
 * Declares an encoder for LanguagePair values that names sourceLanguage as tag 1 and
 * targetLanguage as tag 2, and exposes one shared instance. Its encode method casts its arguments
 * and always throws afterwards.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LanguagePairEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, kept by the private constructor. MlKitEncoderConfig registers it for
     * LanguagePair.
     */
    static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    static {
        // Each descriptor gets its tag from a fresh FieldConfigBuilder: sourceLanguage is 1 and
        // targetLanguage below is 2.
        com.google.firebase.encoders.FieldDescriptor.Builder sourceLanguageField = com.google.firebase.encoders.FieldDescriptor
            .builder("sourceLanguage");
        FieldConfigBuilder sourceLanguageDescriptor = new FieldConfigBuilder();
        sourceLanguageDescriptor.setTag(1);
        sourceLanguageField.withProperty(sourceLanguageDescriptor.build());
        sourceLanguageField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder targetLanguageField = com.google.firebase.encoders.FieldDescriptor
            .builder("targetLanguage");
        FieldConfigBuilder targetLanguageDescriptor = new FieldConfigBuilder();
        targetLanguageDescriptor.setTag(2);
        targetLanguageField.withProperty(targetLanguageDescriptor.build());
        targetLanguageField.build();
    }

    private LanguagePairEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a LanguagePair fails at this cast with ClassCastException, and
        // otherwise throw null raises NullPointerException.
        LanguagePair languagePair = (LanguagePair) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
