/*
 * Declares a singleton ObjectEncoder for IdentifiedLanguage values. Its static initializer
 * prepares one identifiedLanguage field descriptor with tag 1, using FieldConfigBuilder to carry
 * the tag into withProperty.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class IdentifiedLanguageEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the encoder keeps no per-call state, so one object serves every
     * call.
     */
    static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    static {
        FieldDescriptor.Builder identifiedLanguageBuilder = FieldDescriptor.builder("identifiedLanguage");
        FieldConfigBuilder identifiedLanguageTagBuilder = new FieldConfigBuilder();
        identifiedLanguageTagBuilder.setTag(1);
        identifiedLanguageBuilder.withProperty(identifiedLanguageTagBuilder.build());
        identifiedLanguageBuilder.build();
    }

    private IdentifiedLanguageEncoder() {
    }

    @Override
    public final void encode(Object component, Object output) throws IOException {
        // A component of the wrong type stops here with ClassCastException before the throw below
        // is reached.
        IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage) component;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        // Always fails with a NullPointerException.
        throw null;
    }
}
