package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import java.io.IOException;

/**
 * Stateless encoder for ErrorEvent2. The constructor is private, so INSTANCE is the only object
 * and it serves every caller.
 */
final class ErrorEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final ErrorEncoder INSTANCE = new ErrorEncoder();

    private ErrorEncoder() {}

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // Both casts come first, so an event or context of the wrong type fails with
        // ClassCastException before anything is written.
        ErrorEvent2 e = (ErrorEvent2) event;
        com.google.firebase.encoders.ObjectEncoderContext enc = (com.google.firebase.encoders.ObjectEncoderContext) encoder;
        throw null;
    }

    static {
        // Tags are source 1, errorCode 2, errorMessage 3. errorCode is tag 2 here but tag 3 in
        // LanguageDurationErrorEncoder.
        com.google.firebase.encoders.FieldDescriptor.Builder s = com.google.firebase.encoders.FieldDescriptor.builder("source");
        FieldDescriptorBuilder fb1 = new FieldDescriptorBuilder();
        fb1.tag(1);
        s.withProperty(fb1.build());
        s.build();

        com.google.firebase.encoders.FieldDescriptor.Builder c = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        FieldDescriptorBuilder fb2 = new FieldDescriptorBuilder();
        fb2.tag(2);
        c.withProperty(fb2.build());
        c.build();

        com.google.firebase.encoders.FieldDescriptor.Builder m = com.google.firebase.encoders.FieldDescriptor.builder("errorMessage");
        FieldDescriptorBuilder fb3 = new FieldDescriptorBuilder();
        fb3.tag(3);
        m.withProperty(fb3.build());
        m.build();
    }
}
