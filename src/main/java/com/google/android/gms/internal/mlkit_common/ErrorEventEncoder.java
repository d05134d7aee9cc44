/*
 * Singleton Firebase ObjectEncoder whose class initializer builds four field descriptors, pairing
 * errorCode with tag 1, isColdCall with 2, imageInfo with 3 and options with 4. INSTANCE is
 * created when the class loads, and the private constructor allows no other instance. encode takes
 * both arguments as Object and casts them to o00000O0 and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder {
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    // Descriptors of the encoded fields, numbered 1 to 4.
    static {
        // Every descriptor follows the same steps: name a builder, set the tag on a fresh
        // FieldConfigBuilder, attach its built config as a property, then build.
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
        errorCodeTag.setTag(1);
        errorCode.withProperty(errorCodeTag.build());
        errorCode.build();
        FieldDescriptor.Builder isColdCall = FieldDescriptor.builder("isColdCall");
        FieldConfigBuilder isColdCallTag = new FieldConfigBuilder();
        isColdCallTag.setTag(2);
        isColdCall.withProperty(isColdCallTag.build());
        isColdCall.build();
        FieldDescriptor.Builder imageInfo = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoTag = new FieldConfigBuilder();
        imageInfoTag.setTag(3);
        imageInfo.withProperty(imageInfoTag.build());
        imageInfo.build();
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        optionsTag.setTag(4);
        options.withProperty(optionsTag.build());
        options.build();
    }

    @Override
    public final void encode(Object errorEvent, Object objectEncoderContext) throws IOException {
        // An argument of any other type throws ClassCastException here.
        o00000O0 errorEvent1 = (o00000O0) errorEvent;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    private ErrorEventEncoder() {
    }
}
