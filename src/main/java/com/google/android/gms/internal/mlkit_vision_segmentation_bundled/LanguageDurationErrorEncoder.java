/*
 * A single shared ObjectEncoder for LanguageEvent2 values, reachable only through INSTANCE because
 * the constructor is private. Its static initializer builds descriptors for three fields,
 * language, durationMs and errorCode, each given a FieldConfigBuilder property whose tag is 1, 2
 * or 3 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class LanguageDurationErrorEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final LanguageDurationErrorEncoder INSTANCE = new LanguageDurationErrorEncoder();

    private LanguageDurationErrorEncoder() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // An event that is not a LanguageEvent2, or an encoder that is not an
        // ObjectEncoderContext, fails these casts with ClassCastException.
        LanguageEvent2 e = (LanguageEvent2) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each field is named, given a tag property from FieldConfigBuilder, and then built. The
        // tags run 1 to 3 in the order the fields appear.
        com.google.firebase.encoders.FieldDescriptor.Builder b1 = com.google.firebase.encoders.FieldDescriptor.builder("language");
        FieldConfigBuilder fb1 = new FieldConfigBuilder();
        fb1.setTag(1);
        b1.withProperty(fb1.build());
        b1.build();

        com.google.firebase.encoders.FieldDescriptor.Builder b2 = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        FieldConfigBuilder fb2 = new FieldConfigBuilder();
        fb2.setTag(2);
        b2.withProperty(fb2.build());
        b2.build();

        com.google.firebase.encoders.FieldDescriptor.Builder b3 = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fb3 = new FieldConfigBuilder();
        fb3.setTag(3);
        b3.withProperty(fb3.build());
        b3.build();
    }
}
