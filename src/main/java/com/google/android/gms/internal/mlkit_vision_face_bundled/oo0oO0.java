package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encoder for oOO000o, declaring options, eventType and errorCode at tags 1 to 3.
 */
final class oo0oO0 implements
        com.google.firebase.encoders.ObjectEncoder {

    /**
     * Single shared instance; the private constructor prevents creating others.
     */
    static final oo0oO0 OooO00o =
            new oo0oO0();

    // The descriptors are built, but not kept.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField =
                com.google.firebase.encoders.FieldDescriptor.builder("options");
        o0000O0 optionsTag = new o0000O0();
        // Tags 1 to 3 must stay distinct within this encoder.
        optionsTag.OooO00o(1);
        optionsField.withProperty(optionsTag.OooO0O0());
        optionsField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder eventTypeField =
                com.google.firebase.encoders.FieldDescriptor.builder("eventType");
        o0000O0 eventTypeTag = new o0000O0();
        eventTypeTag.OooO00o(2);
        eventTypeField.withProperty(eventTypeTag.OooO0O0());
        eventTypeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField =
                com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        o0000O0 errorCodeTag = new o0000O0();
        errorCodeTag.OooO00o(3);
        errorCodeField.withProperty(errorCodeTag.OooO0O0());
        errorCodeField.build();
    }

    private oo0oO0() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // A value of another type fails here with ClassCastException, before the
        // NullPointerException below.
        oOO000o errorEvent = (oOO000o) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // Always throws a NullPointerException.
        throw null;
    }
}
