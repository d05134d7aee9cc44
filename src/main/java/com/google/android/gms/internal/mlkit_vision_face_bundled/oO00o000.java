/*
 * ObjectEncoder for values of type a0, with descriptors "result" (number 1) and "ok" (number 2)
 * built during class initialization.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class oO00o000 implements ObjectEncoder {
    /**
     * This is the sole instance, and the private constructor prevents any others.
     */
    static final oO00o000 OooO00o = new oO00o000();

    private oO00o000() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of other types than a0 and ObjectEncoderContext fail with ClassCastException
        // at these casts.
        a0 result = (a0) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding is not implemented for this type.
        throw null;
    }

    static {
        // The result field is number 1 and ok is number 2, and each number is set on a separate
        // FieldConfigBuilder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("result");
        FieldConfigBuilder protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(1);
        builder.withProperty(protoFieldBuilder.build());
        builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("ok");
        FieldConfigBuilder protoFieldBuilder2 = new FieldConfigBuilder();
        protoFieldBuilder2.setTag(2);
        builder2.withProperty(protoFieldBuilder2.build());
        builder2.build();
    }
}
