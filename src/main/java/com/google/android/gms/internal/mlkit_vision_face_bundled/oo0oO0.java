/*
 * Provides an ObjectEncoder for an oOO000o error event, reached through the shared instance
 * OooO00o. Its static initializer builds descriptors for options, eventType and errorCode, and
 * encode casts both of its arguments first.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo0oO0 implements
        com.google.firebase.encoders.ObjectEncoder {

    /**
     * The only instance, because the constructor is private; callers pass or register this one.
     */
    static final oo0oO0 OooO00o =
            new oo0oO0();

    // The descriptors are built, but not kept.
    static {
        // Tags follow the order of declaration: options is 1, eventType 2 and errorCode 3.
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField =
                com.google.firebase.encoders.FieldDescriptor.builder("options");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        optionsTag.setTag(1);
        optionsField.withProperty(optionsTag.build());
        optionsField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder eventTypeField =
                com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        FieldConfigBuilder eventTypeTag = new FieldConfigBuilder();
        eventTypeTag.setTag(2);
        eventTypeField.withProperty(eventTypeTag.build());
        eventTypeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField =
                com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder errorCodeTag = new FieldConfigBuilder();
        errorCodeTag.setTag(3);
        errorCodeField.withProperty(errorCodeTag.build());
        errorCodeField.build();
    }

    private oo0oO0() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // Both casts run first, so an argument of the wrong type throws ClassCastException before
        // the throw below is reached.
        oOO000o errorEvent = (oOO000o) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // Always throws a NullPointerException.
        throw null;
    }
}
