/*
 * Encoder for FaceEvent objects, exposed as a single shared instance. Its static setup declares
 * two descriptors, source tagged 1 and errorCode tagged 2.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class SourceErrorEncoder implements ObjectEncoder {
    /**
     * Sole instance, since the private constructor prevents others.
     */
    static final SourceErrorEncoder INSTANCE = new SourceErrorEncoder();
    static {
        // The tags follow declaration order, so source is 1 and errorCode is 2.
        FieldDescriptor.Builder builderX2 = FieldDescriptor.builder("source");
        FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        builderX2.withProperty(builder.build());
        builderX2.build();
        FieldDescriptor.Builder builderX22 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        builderX22.withProperty(builder2.build());
        builderX22.build();
    }

    private SourceErrorEncoder() {
    }

    @Override
    public final void encode(Object obj, Object objectX2) throws IOException {
        // A ClassCastException is thrown here unless obj is a FaceEvent and the second argument an
        // ObjectEncoderContext.
        FaceEvent faceEvent = (FaceEvent) obj;
        ObjectEncoderContext builder = (ObjectEncoderContext) objectX2;
        throw null;
    }
}
