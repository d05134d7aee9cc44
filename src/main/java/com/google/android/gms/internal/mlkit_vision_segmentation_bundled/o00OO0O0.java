/*
 * Implements a Firebase ObjectEncoder for o000OO00 values as one shared instance. The static
 * initializer assigns that instance first. It then builds three field descriptors in order,
 * logEventKey, eventCount and inferenceDurationStats, tagged 1, 2 and 3 through
 * FieldConfigBuilder. The encode method begins by casting its arguments to the event type and
 * ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class o00OO0O0 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance. The private constructor stops code outside this class from creating others.
     */
    static final o00OO0O0 OooO00o;

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        // Any other object type fails this cast with ClassCastException. A context that is not an
        // ObjectEncoderContext fails the next cast the same way.
        final o000OO00 event = (o000OO00) o;
        final com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }

    private o00OO0O0() {
    }

    static {
        final o00OO0O0 obj = new o00OO0O0();
        OooO00o = obj;
        // Each descriptor pairs a field name with a tag property: logEventKey is 1, eventCount 2,
        // inferenceDurationStats 3.
        final com.google.firebase.encoders.FieldDescriptor.Builder field = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
        final FieldConfigBuilder descriptorBuilder = new FieldConfigBuilder();
        descriptorBuilder.setTag(1);
        field.withProperty(descriptorBuilder.build());
        field.build();
        final com.google.firebase.encoders.FieldDescriptor.Builder field2 = com.google.firebase.encoders.FieldDescriptor.builder("eventCount");
        final FieldConfigBuilder descriptorBuilder2 = new FieldConfigBuilder();
        descriptorBuilder2.setTag(2);
        field2.withProperty(descriptorBuilder2.build());
        field2.build();
        final com.google.firebase.encoders.FieldDescriptor.Builder field3 = com.google.firebase.encoders.FieldDescriptor.builder("inferenceDurationStats");
        final FieldConfigBuilder descriptorBuilder3 = new FieldConfigBuilder();
        descriptorBuilder3.setTag(3);
        field3.withProperty(descriptorBuilder3.build());
        field3.build();
    }
}
