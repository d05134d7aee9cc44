/*
 * Sets out seven tagged fields for a ConfigUtils value, numbered 1 to 7 in declaration order:
 * durationMs, imageSource, imageFormat, imageByteSize, imageWidth, imageHeight and
 * rotationDegrees. The encode method writes none of them and ends by throwing, so the descriptors
 * are built but never handed to a context.
 */
package com.google.android.gms.internal.mlkit_common;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ImageEventEncoder implements ObjectEncoder {

    static final ImageEventEncoder INSTANCE = new ImageEventEncoder();

    private ImageEventEncoder() {
    }

    /**
     * Tags run 1 to 7 in the order the descriptors are declared, and each field has its own tag; a
     * new field would take tag 8, because reusing a tag would give two fields the same number.
     */
    private static final FieldDescriptor DURATION_MS_DESCRIPTOR =
            FieldDescriptor.builder("durationMs").withProperty(new FieldConfigBuilder()
                    .setTag(1).build()).build();
    private static final FieldDescriptor IMAGE_SOURCE_DESCRIPTOR =
            FieldDescriptor.builder("imageSource").withProperty(new FieldConfigBuilder()
                    .setTag(2).build()).build();
    private static final FieldDescriptor IMAGE_FORMAT_DESCRIPTOR =
            FieldDescriptor.builder("imageFormat").withProperty(new FieldConfigBuilder()
                    .setTag(3).build()).build();
    private static final FieldDescriptor IMAGE_BYTE_SIZE_DESCRIPTOR =
            FieldDescriptor.builder("imageByteSize").withProperty(new FieldConfigBuilder()
                    .setTag(4).build()).build();
    private static final FieldDescriptor IMAGE_WIDTH_DESCRIPTOR =
            FieldDescriptor.builder("imageWidth").withProperty(new FieldConfigBuilder()
                    .setTag(5).build()).build();
    private static final FieldDescriptor IMAGE_HEIGHT_DESCRIPTOR =
            FieldDescriptor.builder("imageHeight").withProperty(new FieldConfigBuilder()
                    .setTag(6).build()).build();
    private static final FieldDescriptor ROTATION_DESCRIPTOR =
            FieldDescriptor.builder("rotationDegrees").withProperty(new FieldConfigBuilder()
                    .setTag(7).build()).build();

    /**
     * The two casts run first, so an argument of the wrong type throws ClassCastException; with
     * the right types, throw null raises a NullPointerException before any of the seven fields is
     * added.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ConfigUtils imageStats = (ConfigUtils) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding this type always fails.
        throw null;
    }
}
