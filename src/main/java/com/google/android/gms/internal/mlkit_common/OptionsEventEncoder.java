/*
 * Sets out three tagged fields for a ConfigHelper value, "options" as tag 1, "eventType" as tag 2
 * and "errorCode" as tag 3, but encode writes none of them and ends by throwing.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class OptionsEventEncoder implements ObjectEncoder {

    static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    private OptionsEventEncoder() {
    }

    /**
     * The tags run 1 to 3 in declaration order, one tag per field, so a new field would take tag
     * 4.
     */
    private static final FieldDescriptor OPTIONS_DESCRIPTOR =
            FieldDescriptor.builder("options").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();
    private static final FieldDescriptor EVENT_TYPE_DESCRIPTOR =
            FieldDescriptor.builder("eventType").withProperty(new FieldConfigBuilder()
                    .setTag(2).build()).build();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR =
            FieldDescriptor.builder("errorCode").withProperty(new FieldConfigBuilder()
                    .setTag(3).build()).build();

    /**
     * The two casts run first, so an argument of the wrong type throws ClassCastException; with
     * the right types, throw null raises a NullPointerException and the context receives none of
     * the three fields.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConfigHelper optionsEvent = (ConfigHelper) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding this type always fails.
        throw null;
    }
}
