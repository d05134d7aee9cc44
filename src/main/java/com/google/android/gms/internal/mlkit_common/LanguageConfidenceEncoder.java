/*
 * Declares a singleton ObjectEncoder for LanguageConfidence values. Its static initializer
 * configures two field descriptors, confidence with tag 1 and languageCode with tag 2, each tag
 * set on a separate FieldConfigBuilder and attached via withProperty.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class LanguageConfidenceEncoder implements ObjectEncoder {
    static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();

    static {
        // confidence is declared first and so takes tag 1, ahead of languageCode.
        FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("confidence");
        FieldConfigBuilder confidenceTagBuilder = new FieldConfigBuilder();
        confidenceTagBuilder.setTag(1);
        confidenceBuilder.withProperty(confidenceTagBuilder.build());
        confidenceBuilder.build();
        FieldDescriptor.Builder languageCodeBuilder = FieldDescriptor.builder("languageCode");
        FieldConfigBuilder languageCodeTagBuilder = new FieldConfigBuilder();
        languageCodeTagBuilder.setTag(2);
        languageCodeBuilder.withProperty(languageCodeTagBuilder.build());
        languageCodeBuilder.build();
    }

    /**
     * Private, leaving INSTANCE as the only encoder object.
     */
    private LanguageConfidenceEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // A component that is not a LanguageConfidence throws ClassCastException at this cast,
        // before the throw below.
        LanguageConfidence languageConfidence = (LanguageConfidence) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
