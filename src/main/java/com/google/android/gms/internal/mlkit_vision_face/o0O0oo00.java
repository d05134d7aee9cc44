/*
 * Supplies one shared ObjectEncoder for a single value type and, when the class loads, builds
 * descriptors for four fields: callingSource, supportedFormats, durationMs and errorCode, tagged 1
 * to 4 in that order. encode casts its two arguments and writes nothing to the context.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0oo00 implements ObjectEncoder {
    /**
     * Only instance, because the constructor is private; it is built before the static block,
     * since static initializers run in source order.
     */
    static final o0O0oo00 OooO00o = new o0O0oo00();

    private o0O0oo00() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type raises ClassCastException here; null passes the cast.
        oOo00o00 data = (oOo00o00) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Builds a descriptor for each field; the results are not kept.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("callingSource");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        FieldDescriptor.Builder descriptorBuilder2 = FieldDescriptor.builder("supportedFormats");
        FieldConfigBuilder propertyBuilder2 = new FieldConfigBuilder();
        propertyBuilder2.setTag(2);
        descriptorBuilder2.withProperty(propertyBuilder2.build());
        descriptorBuilder2.build();
        FieldDescriptor.Builder descriptorBuilder3 = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder propertyBuilder3 = new FieldConfigBuilder();
        // durationMs is the third field, so its tag is 3.
        propertyBuilder3.setTag(3);
        descriptorBuilder3.withProperty(propertyBuilder3.build());
        descriptorBuilder3.build();
        FieldDescriptor.Builder descriptorBuilder4 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder propertyBuilder4 = new FieldConfigBuilder();
        // The fourth field, errorCode, takes the last tag, 4, through the same pattern: a fresh
        // config builder, setTag, then withProperty before build.
        propertyBuilder4.setTag(4);
        descriptorBuilder4.withProperty(propertyBuilder4.build());
        descriptorBuilder4.build();
    }
}
