/*
 * Single-instance ObjectEncoder kept in OooO00o. The static initializer creates it and configures
 * a field descriptor named confidence with tag 1, and the private constructor prevents other
 * instances.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class oOOoOOO0 implements ObjectEncoder {
    static final oOOoOOO0 OooO00o;

    static {
        OooO00o = new oOOoOOO0();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        FieldConfigBuilder property = new FieldConfigBuilder();
        property.setTag(1);
        builder.withProperty(property.build());
        builder.build();
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // Both casts run first, so arguments of the wrong types fail with ClassCastException.
        y value = (y) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }

    private oOOoOOO0() {
    }
}
