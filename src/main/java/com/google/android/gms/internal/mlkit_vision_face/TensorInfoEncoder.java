/*
 * Serializes FaceEventKey values through the Firebase encoders ObjectEncoder interface, using one
 * shared instance. When the class loads, it builds two field descriptors, type with tag 1 and dims
 * with tag 2. encode casts its arguments to the value type and to ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class TensorInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * Only instance, because the constructor is private.
     */
    static final TensorInfoEncoder INSTANCE = new TensorInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // Same four steps for each field: a named builder, a tag config, withProperty, then build.
        com.google.firebase.encoders.FieldDescriptor.Builder typeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("type");
        FieldConfigBuilder typeTag = new FieldConfigBuilder();
        typeTag.setTag(1);
        typeBuilder.withProperty(typeTag.build());
        typeBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder dimsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("dims");
        FieldConfigBuilder dimsTag = new FieldConfigBuilder();
        dimsTag.setTag(2);
        dimsBuilder.withProperty(dimsTag.build());
        dimsBuilder.build();
    }

    private TensorInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of the wrong type raise a ClassCastException at these casts.
        FaceEventKey faceEventKey = (FaceEventKey) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
