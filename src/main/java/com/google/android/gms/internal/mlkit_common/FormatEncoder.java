/*
 * Singleton Firebase ObjectEncoder whose class initializer builds one field descriptor, format,
 * carrying tag 1; encode casts its Object arguments to q and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

final class FormatEncoder implements ObjectEncoder {
    static final FormatEncoder INSTANCE = new FormatEncoder();

    // Descriptor of the encoded field, numbered 1.
    static {
        // The tag is set on a FieldConfigBuilder whose built config is attached to the descriptor
        // as a property.
        FieldDescriptor.Builder format = FieldDescriptor.builder("format");
        FieldConfigBuilder formatTag = new FieldConfigBuilder();
        formatTag.setTag(1);
        format.withProperty(formatTag.build());
        format.build();
    }

    @Override
    public final void encode(Object formatEvent, Object objectEncoderContext) throws IOException {
        // An argument of any other type throws ClassCastException here.
        q formatEvent1 = (q) formatEvent;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        throw null;
    }

    private FormatEncoder() {
    }
}
