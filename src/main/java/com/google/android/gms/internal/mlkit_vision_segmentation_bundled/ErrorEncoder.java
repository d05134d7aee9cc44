/*
 * A single shared ObjectEncoder for ErrorEvent2 values. The private constructor keeps INSTANCE as
 * the only object. Its static initializer builds field descriptors named source, errorCode and
 * errorMessage, each given a FieldConfigBuilder property whose tag is 1, 2 or 3 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class ErrorEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final ErrorEncoder INSTANCE = new ErrorEncoder();

    private ErrorEncoder() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // An event that is not an ErrorEvent2, or an encoder that is not an ObjectEncoderContext,
        // fails these casts with ClassCastException.
        ErrorEvent2 e = (ErrorEvent2) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Each descriptor goes through the same three steps: name the field, attach a property
        // built with its tag, then build. Tags follow field order, from 1 to 3.
        com.google.firebase.encoders.FieldDescriptor.Builder s = com.google.firebase.encoders.FieldDescriptor.builder("source");
        FieldConfigBuilder fb1 = new FieldConfigBuilder();
        fb1.setTag(1);
        s.withProperty(fb1.build());
        s.build();

        com.google.firebase.encoders.FieldDescriptor.Builder c = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fb2 = new FieldConfigBuilder();
        fb2.setTag(2);
        c.withProperty(fb2.build());
        c.build();

        com.google.firebase.encoders.FieldDescriptor.Builder m = com.google.firebase.encoders.FieldDescriptor.builder("errorMessage");
        FieldConfigBuilder fb3 = new FieldConfigBuilder();
        fb3.setTag(3);
        m.withProperty(fb3.build());
        m.build();
    }
}
