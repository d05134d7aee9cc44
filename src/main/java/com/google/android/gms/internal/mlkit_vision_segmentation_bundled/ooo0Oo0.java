/*
 * An ObjectEncoder whose encode casts its value to oOOO00Oo and then throws. Its class initializer
 * builds a single descriptor, errorCode, with tag 1.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ooo0Oo0 implements ObjectEncoder {
    /**
     * The shared instance; the private constructor stops other instances from being made.
     */
    static final ooo0Oo0 OooO00o = new ooo0Oo0();

    private ooo0Oo0() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A non-null value that is not an oOOO00Oo fails here with ClassCastException instead of
        // reaching the throw.
        oOOO00Oo error = (oOOO00Oo)value;
        ObjectEncoderContext context = (ObjectEncoderContext)target;
        // No fields are written; encoding always fails.
        throw null;
    }

    static {
        FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder propertyBuilder = new FieldConfigBuilder();
        propertyBuilder.setTag(1);
        descriptorBuilder.withProperty(propertyBuilder.build());
        descriptorBuilder.build();
    }
}
