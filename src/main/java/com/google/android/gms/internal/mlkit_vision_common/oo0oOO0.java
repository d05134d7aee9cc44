/*
 * Provides a single Firebase ObjectEncoder instance whose encode casts its two arguments to
 * ooOOOOoo, an empty class, and ObjectEncoderContext, then throws NullPointerException without
 * writing any field. Its static block builds descriptors options and errorCode with tags 1 and 2.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class oo0oOO0 implements ObjectEncoder {
    static final oo0oOO0 INSTANCE = new oo0oOO0();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private oo0oOO0() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of another type fails here with ClassCastException.
        ooOOOOoo event = (ooOOOOoo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Builds a descriptor with its tag for each encoded field.
    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("options");
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        fieldBuilder.withProperty(fieldConfigBuilder.build());
        fieldBuilder.build();
        FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(2);
        fieldBuilder2.withProperty(fieldConfigBuilder2.build());
        fieldBuilder2.build();
    }
}
