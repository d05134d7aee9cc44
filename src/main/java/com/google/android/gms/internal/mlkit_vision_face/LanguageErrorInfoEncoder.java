/*
 * Serializes LanguageErrorInfo values through the Firebase encoders ObjectEncoder interface, using
 * a single shared instance. When the class loads, it builds descriptors for two fields, language
 * with tag 1 and errorCode with tag 2. encode casts its two arguments to the value type and the
 * encoder context.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LanguageErrorInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * Only instance; the constructor is private.
     */
    static final LanguageErrorInfoEncoder INSTANCE = new LanguageErrorInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Descriptors are built in tag order: language, then errorCode.
        com.google.firebase.encoders.FieldDescriptor.Builder languageBuilder = com.google.firebase.encoders.FieldDescriptor.builder("language");
        FieldConfigBuilder languageTag = new FieldConfigBuilder();
        languageTag.setTag(1);
        languageBuilder.withProperty(languageTag.build());
        languageBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
        errorCodeTag.setTag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build());
        errorCodeBuilder.build();
    }

    private LanguageErrorInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type causes a ClassCastException here.
        LanguageErrorInfo languageErrorInfo = (LanguageErrorInfo) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
