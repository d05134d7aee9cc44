/*
 * Provides a single Firebase ObjectEncoder instance whose encode casts its two arguments to
 * oO0000Oo and ObjectEncoderContext and then throws NullPointerException without writing any
 * field. Its static block runs once at class initialization and builds descriptors named
 * inferenceCommonLogEvent, options and imageInfo with tags 1, 2 and 3 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class oo00o implements ObjectEncoder {
    static final oo00o INSTANCE = new oo00o();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private oo00o() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type fails here with ClassCastException before the throw below is
        // reached.
        oO0000Oo event = (oO0000Oo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        fieldBuilder.withProperty(fieldConfigBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("options");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldConfigBuilder2.build());
        fieldBuilder2.build();
        FieldDescriptor.Builder fieldBuilder3 = FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder fieldConfigBuilder3 = new FieldConfigBuilder();
        fieldConfigBuilder3.setTag(3);
        fieldBuilder3.withProperty(fieldConfigBuilder3.build());
        fieldBuilder3.build();
    }
}
