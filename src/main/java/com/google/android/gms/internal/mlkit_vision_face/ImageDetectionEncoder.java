/*
 * Encodes an image-detection event through a single shared instance. The static block runs once,
 * when the class loads. It builds four descriptors in tag order: errorCode 1, isColdCall 2,
 * imageInfo 3, detectorOptions 4. These are the same names and tags as the first four fields of
 * the face-detection encoder. encode casts its arguments to oo0oOO0 and ObjectEncoderContext.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ImageDetectionEncoder implements ObjectEncoder {
    static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();

    static {
        // Each block builds a new FieldConfigBuilder, so no tag carries over from one field to the
        // next.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        FieldConfigBuilder fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(1);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("isColdCall");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(2);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("imageInfo");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(3);
        builder.withProperty(fieldBuilder.build());
        builder.build();

        builder = FieldDescriptor.builder("detectorOptions");
        fieldBuilder = new FieldConfigBuilder();
        fieldBuilder.setTag(4);
        builder.withProperty(fieldBuilder.build());
        builder.build();
    }

    private ImageDetectionEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The casts throw ClassCastException when the arguments are not of the expected types.
        oo0oOO0 event = (oo0oOO0) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Always fails with a NullPointerException.
        throw null;
    }
}
