package com.google.android.gms.internal.mlkit_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Singleton encoder for LanguageConfidence, reached through INSTANCE.
 */
final class LanguageConfidenceEncoder implements ObjectEncoder {
    static final LanguageConfidenceEncoder INSTANCE = new LanguageConfidenceEncoder();

    static {
        // confidence takes tag 1 and languageCode takes tag 2, in declaration order. Each name has
        // a distinct tag.
        FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("confidence");
        FieldDescriptorBuilder confidenceTagBuilder = new FieldDescriptorBuilder();
        confidenceTagBuilder.tag(1);
        confidenceBuilder.withProperty(confidenceTagBuilder.build());
        confidenceBuilder.build();
        FieldDescriptor.Builder languageCodeBuilder = FieldDescriptor.builder("languageCode");
        FieldDescriptorBuilder languageCodeTagBuilder = new FieldDescriptorBuilder();
        languageCodeTagBuilder.tag(2);
        languageCodeBuilder.withProperty(languageCodeTagBuilder.build());
        languageCodeBuilder.build();
    }

    private LanguageConfidenceEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // The casts run before the throw. Wrong types give ClassCastException, and a null
        // component passes.
        LanguageConfidence languageConfidence = (LanguageConfidence) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
