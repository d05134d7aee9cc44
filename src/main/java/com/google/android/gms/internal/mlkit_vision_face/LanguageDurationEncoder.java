/*
 * Declares an encoder for LanguageDuration values that names three fields, language, durationMs
 * and errorCode, with tags 1, 2 and 3. It exposes one shared instance, and its encode method casts
 * its arguments and then always throws, so no LanguageDuration is written through it.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LanguageDurationEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Sole instance, since the constructor is private. MlKitEncoderConfig registers this object
     * for LanguageDuration.
     */
    static final LanguageDurationEncoder INSTANCE = new LanguageDurationEncoder();

    static {
        // Tags follow declaration order: language is 1, durationMs is 2 and errorCode is 3.
        com.google.firebase.encoders.FieldDescriptor.Builder languageField = com.google.firebase.encoders.FieldDescriptor
            .builder("language");
        FieldConfigBuilder languageDescriptor = new FieldConfigBuilder();
        languageDescriptor.setTag(1);
        languageField.withProperty(languageDescriptor.build());
        languageField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder durationField = com.google.firebase.encoders.FieldDescriptor
            .builder("durationMs");
        FieldConfigBuilder durationDescriptor = new FieldConfigBuilder();
        durationDescriptor.setTag(2);
        durationField.withProperty(durationDescriptor.build());
        durationField.build();

        // errorCode reuses the field name used by other encoders in this package, but here it
        // carries tag 3 rather than 2.
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = com.google.firebase.encoders.FieldDescriptor
            .builder("errorCode");
        FieldConfigBuilder errorCodeDescriptor = new FieldConfigBuilder();
        errorCodeDescriptor.setTag(3);
        errorCodeField.withProperty(errorCodeDescriptor.build());
        errorCodeField.build();
    }

    private LanguageDurationEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts come first, so a wrong-typed value raises ClassCastException, and a
        // LanguageDuration raises NullPointerException from throw null.
        LanguageDuration languageDuration = (LanguageDuration) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // This type is never encoded; any attempt fails.
        throw null;
    }
}
