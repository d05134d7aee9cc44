/*
 * Encoder for ContourMarker objects, exposed as one shared instance, whose static setup declares
 * three field descriptors, options, eventType and errorCode, tagged 1 to 3 in that order.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance, and the private constructor prevents any other.
     */
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        // Each descriptor takes a name and a config whose tag matches its position: options is 1,
        // eventType is 2 and errorCode is 3.
        FieldDescriptor.Builder builderX2 = FieldDescriptor.builder("options");
        FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        builderX2.withProperty(builder.build());
        builderX2.build();
        FieldDescriptor.Builder builderX22 = FieldDescriptor.builder("eventType");
        FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        builderX22.withProperty(builder2.build());
        builderX22.build();
        FieldDescriptor.Builder builderX23 = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        builderX23.withProperty(builder3.build());
        builderX23.build();
    }

    private ErrorEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object objectX2) throws IOException {
        // The casts throw ClassCastException unless obj is a ContourMarker and the second argument
        // an ObjectEncoderContext.
        ContourMarker contourMarker = (ContourMarker) obj;
        ObjectEncoderContext builder = (ObjectEncoderContext) objectX2;
        throw null;
    }
}
