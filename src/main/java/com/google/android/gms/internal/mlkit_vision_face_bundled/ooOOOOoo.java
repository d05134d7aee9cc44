/*
 * Provides an ObjectEncoder for an Oo0000 value, reached through the shared instance OooO00o, with
 * one descriptor, confidence, that the static initializer builds with tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ooOOOOoo
        implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * The private constructor makes this the only instance of the class.
     */
    static final ooOOOOoo OooO00o =
            new ooOOOOoo();

    // The descriptor is built, but not kept.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder confidenceField =
                com.google.firebase.encoders.FieldDescriptor.builder("confidence");
        FieldConfigBuilder confidenceTag = new FieldConfigBuilder();
        confidenceTag.setTag(1);
        confidenceField.withProperty(confidenceTag.build());
        confidenceField.build();
    }

    private ooOOOOoo() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // An argument of the wrong type fails at these casts with ClassCastException.
        Oo0000 confidenceValue = (Oo0000) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // Always throws a NullPointerException.
        throw null;
    }
}
