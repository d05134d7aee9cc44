/*
 * Implements a Firebase ObjectEncoder for o000O0 values and keeps a single shared instance in a
 * static field. The static initializer creates that instance. It then builds four field
 * descriptors in order: errorCode, isColdCall, imageInfo and options, tagged 1 to 4 through
 * FieldConfigBuilder. The encode method first casts its two arguments to the event type and to
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o00O implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance, set once in the static initializer. The private constructor stops code
     * outside this class from making others.
     */
    static final o00O OooO00o;

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        // Any object that is not an o000O0 fails this cast with ClassCastException, and a context
        // of the wrong type fails the cast on the next line.
        final o000O0 event = (o000O0) o;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }

    private o00O() {
    }

    static {
        OooO00o = new o00O();
        // Each descriptor pairs a field name with a FieldConfigBuilder property carrying its
        // numeric tag. Here errorCode gets tag 1, and the following blocks give tags 2, 3 and 4.
        final com.google.firebase.encoders.FieldDescriptor.Builder field = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        final FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        final com.google.firebase.encoders.FieldDescriptor.Builder field2 = com.google.firebase.encoders.FieldDescriptor.builder("isColdCall");
        final FieldConfigBuilder descriptorBuilder2 = new FieldConfigBuilder();
        descriptorBuilder2.setTag(2);
        field2.withProperty(descriptorBuilder2.build());
        field2.build();
        final com.google.firebase.encoders.FieldDescriptor.Builder field3 = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        final FieldConfigBuilder descriptorBuilder3 = new FieldConfigBuilder();
        descriptorBuilder3.setTag(3);
        field3.withProperty(descriptorBuilder3.build());
        field3.build();
        final com.google.firebase.encoders.FieldDescriptor.Builder field4 = com.google.firebase.encoders.FieldDescriptor.builder("options");
        final FieldConfigBuilder descriptorBuilder4 = new FieldConfigBuilder();
        descriptorBuilder4.setTag(4);
        field4.withProperty(descriptorBuilder4.build());
        field4.build();
    }
}
