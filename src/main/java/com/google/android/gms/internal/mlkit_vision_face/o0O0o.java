/*
 * Supplies one shared ObjectEncoder for a single value type and, when the class loads, builds
 * descriptors for logEventKey, eventCount and inferenceDurationStats, tagged 1, 2 and 3 in that
 * order. encode casts its two arguments and writes nothing to the context.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0o implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private; it is built before the static block,
     * since static initializers run in source order.
     */
    static final o0O0o OooO00o = new o0O0o();

    private o0O0o() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type raises ClassCastException here; null passes the cast.
        o00O0O00 data = (o00O0O00) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Builds a descriptor for each field; the results are not kept.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("logEventKey");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        FieldDescriptor.Builder descriptorBuilder2 = FieldDescriptor.builder("eventCount");
        FieldConfigBuilder propertyBuilder2 = new FieldConfigBuilder();
        propertyBuilder2.setTag(2);
        descriptorBuilder2.withProperty(propertyBuilder2.build());
        descriptorBuilder2.build();
        FieldDescriptor.Builder descriptorBuilder3 = FieldDescriptor.builder("inferenceDurationStats");
        FieldConfigBuilder propertyBuilder3 = new FieldConfigBuilder();
        // The tag follows field order, so inferenceDurationStats, the third field, gets 3 through
        // withProperty.
        propertyBuilder3.setTag(3);
        descriptorBuilder3.withProperty(propertyBuilder3.build());
        descriptorBuilder3.build();
    }
}
