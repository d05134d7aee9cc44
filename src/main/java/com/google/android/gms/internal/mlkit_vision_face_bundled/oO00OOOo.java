/*
 * ObjectEncoder for values of type j, with descriptors "language" (number 1) and "errorCode"
 * (number 2) built when the class initializes.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class oO00OOOo implements ObjectEncoder {
    /**
     * This is the shared instance, and the private constructor below keeps it the only one.
     */
    static final oO00OOOo OooO00o = new oO00OOOo();

    private oO00OOOo() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // If the first argument is not a j, or the second is not an ObjectEncoderContext, the cast
        // here fails with ClassCastException.
        j errorLanguage = (j) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding is not implemented for this type.
        throw null;
    }

    static {
        // Each descriptor pairs a field name with its number, which is set through
        // FieldConfigBuilder and attached as a property.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
        FieldConfigBuilder protoFieldBuilder = new FieldConfigBuilder();
        protoFieldBuilder.setTag(1);
        builder.withProperty(protoFieldBuilder.build());
        builder.build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder protoFieldBuilder2 = new FieldConfigBuilder();
        protoFieldBuilder2.setTag(2);
        builder2.withProperty(protoFieldBuilder2.build());
        builder2.build();
    }
}
