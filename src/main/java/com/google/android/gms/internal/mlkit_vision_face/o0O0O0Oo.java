/*
 * Supplies one shared ObjectEncoder for a single value type and, when the class loads, builds
 * field descriptors for maxResults and modelType, tagged 1 and 2. encode casts its two arguments
 * and writes nothing to the context.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class o0O0O0Oo implements ObjectEncoder {
    /**
     * Sole instance, since the constructor is private; it is created before the static block runs,
     * because static initializers run in source order.
     */
    static final o0O0O0Oo OooO00o = new o0O0O0Oo();

    private o0O0O0Oo() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException, while null passes the
        // cast.
        oO0O0Oo0 data = (oO0O0Oo0) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Builds a descriptor for each field; the results are not kept.
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("maxResults");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
        FieldDescriptor.Builder descriptorBuilder2 = FieldDescriptor.builder("modelType");
        FieldConfigBuilder propertyBuilder2 = new FieldConfigBuilder();
        propertyBuilder2.setTag(2);
        descriptorBuilder2.withProperty(propertyBuilder2.build());
        descriptorBuilder2.build();
    }
}
