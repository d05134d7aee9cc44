/*
 * ObjectEncoder for values of type l. It has three descriptors, "language" (number 1),
 * "durationMs" (number 2) and "errorCode" (number 3), each built at class initialization from a
 * name and a FieldConfigBuilder tag.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class oO00Oo00 implements ObjectEncoder {
    /**
     * This is the one shared instance. The private constructor stops any others from being made.
     */
    static final oO00Oo00 OooO00o = new oO00Oo00();

    private oO00Oo00() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast to l and the cast to ObjectEncoderContext throw ClassCastException if either
        // argument has another type.
        l durationError = (l) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding is not implemented for this type.
        throw null;
    }

    static {
        // The descriptors are built in number order 1 to 3, each with its own builder and config,
        // so no number is reused.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        FieldConfigBuilder protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(1);
        builder.withProperty(protoFieldBuilder.build());
        builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder protoFieldBuilder2 = new FieldConfigBuilder();
        protoFieldBuilder2.setTag(2);
        builder2.withProperty(protoFieldBuilder2.build());
        builder2.build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder protoFieldBuilder3 = new FieldConfigBuilder();
        protoFieldBuilder3.setTag(3);
        builder3.withProperty(protoFieldBuilder3.build());
        builder3.build();
    }
}
