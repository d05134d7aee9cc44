/*
 * Declares an encoder for IdentifiedLanguage values with one field, identifiedLanguage, as tag 1,
 * and exposes one shared instance. Its encode method always throws after casting its arguments.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class IdentifiedLanguageEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    static {
        // The single descriptor is named identifiedLanguage and is given tag 1 through a
        // FieldConfigBuilder.
        com.google.firebase.encoders.FieldDescriptor.Builder identifiedLanguageField = com.google.firebase.encoders.FieldDescriptor
            .builder("identifiedLanguage");
        FieldConfigBuilder identifiedLanguageDescriptor = new FieldConfigBuilder();
        identifiedLanguageDescriptor.setTag(1);
        identifiedLanguageField.withProperty(identifiedLanguageDescriptor.build());
        identifiedLanguageField.build();
    }

    private IdentifiedLanguageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-IdentifiedLanguage value fails here with ClassCastException, and any other value
        // reaches throw null, which raises NullPointerException.
        IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
