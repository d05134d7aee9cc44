/*
 * Declares a stateless ObjectEncoder for oOO00OO values that callers reach only through the shared
 * OooO00o instance. Its static block builds descriptors named modelType, isSuccessful and
 * modelName, tagged 1 to 3.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class o0OO00o0 implements ObjectEncoder {
    /**
     * Holds the only instance, because the constructor below is private. Callers register or pass
     * this object instead of creating their own.
     */
    static final o0OO00o0 OooO00o = new o0OO00o0();

    // Descriptors are built but not kept.
    static {
        // Each name is paired with a FieldConfigBuilder tag. The tags 1, 2 and 3 follow the order
        // in which the three names appear.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("modelType");
        FieldConfigBuilder fdb = new FieldConfigBuilder(); fdb.setTag(1);
        builder.withProperty(fdb.build());
        builder.build();

        builder = FieldDescriptor.builder("isSuccessful");
        fdb = new FieldConfigBuilder(); fdb.setTag(2);
        builder.withProperty(fdb.build());
        builder.build();

        builder = FieldDescriptor.builder("modelName");
        fdb = new FieldConfigBuilder(); fdb.setTag(3);
        builder.withProperty(fdb.build());
        builder.build();
    }

    @Override public void encode(Object obj, Object enc) throws IOException {
        oOO00OO info = (oOO00OO) obj; ObjectEncoderContext e = (ObjectEncoderContext) enc;
        // Not implemented; always throws.
        throw null;
    }

    private o0OO00o0() {}
}
