/*
 * A single shared ObjectEncoder for ImageMetadata records. When the class loads, it builds seven
 * field descriptors in a fixed order, each from a FieldConfigBuilder carrying a tag that runs from
 * 1 to 7. The fields are durationMs, imageSource, imageFormat, imageByteSize, imageWidth,
 * imageHeight and rotationDegrees. encode receives the record and an ObjectEncoderContext as plain
 * Objects and casts each to its type.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ImageMetadataEncoder implements ObjectEncoder {
    /**
     * This is the shared instance, and because the constructor is private no other can be made.
     */
    static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();

    // Field descriptors carrying their protobuf tags.
    static {
        // Each block below repeats one pattern: name the field, give a fresh FieldConfigBuilder
        // the next tag, attach the built config as a property, then build the descriptor.
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder durationMsTag = new FieldConfigBuilder();
        durationMsTag.setTag(1);
        durationMsBuilder.withProperty(durationMsTag.build());
        durationMsBuilder.build();
        FieldDescriptor.Builder imageSourceBuilder = FieldDescriptor.builder("imageSource");
        FieldConfigBuilder imageSourceTag = new FieldConfigBuilder();
        imageSourceTag.setTag(2);
        imageSourceBuilder.withProperty(imageSourceTag.build());
        imageSourceBuilder.build();
        FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
        FieldConfigBuilder imageFormatTag = new FieldConfigBuilder();
        imageFormatTag.setTag(3);
        imageFormatBuilder.withProperty(imageFormatTag.build());
        imageFormatBuilder.build();
        // Tags 1 to 3 are already taken and stay distinct, and the remaining four fields continue
        // the count up to 7.
        FieldDescriptor.Builder imageByteSizeBuilder = FieldDescriptor.builder("imageByteSize");
        FieldConfigBuilder imageByteSizeTag = new FieldConfigBuilder();
        imageByteSizeTag.setTag(4);
        imageByteSizeBuilder.withProperty(imageByteSizeTag.build());
        imageByteSizeBuilder.build();
        FieldDescriptor.Builder imageWidthBuilder = FieldDescriptor.builder("imageWidth");
        FieldConfigBuilder imageWidthTag = new FieldConfigBuilder();
        imageWidthTag.setTag(5);
        imageWidthBuilder.withProperty(imageWidthTag.build());
        imageWidthBuilder.build();
        FieldDescriptor.Builder imageHeightBuilder = FieldDescriptor.builder("imageHeight");
        FieldConfigBuilder imageHeightTag = new FieldConfigBuilder();
        imageHeightTag.setTag(6);
        imageHeightBuilder.withProperty(imageHeightTag.build());
        imageHeightBuilder.build();
        FieldDescriptor.Builder rotationDegreesBuilder = FieldDescriptor.builder("rotationDegrees");
        FieldConfigBuilder rotationDegreesTag = new FieldConfigBuilder();
        rotationDegreesTag.setTag(7);
        rotationDegreesBuilder.withProperty(rotationDegreesTag.build());
        rotationDegreesBuilder.build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts fail with ClassCastException on an argument of another type.
        ImageMetadata imageMetadata = (ImageMetadata) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }

    private ImageMetadataEncoder() {
    }
}
