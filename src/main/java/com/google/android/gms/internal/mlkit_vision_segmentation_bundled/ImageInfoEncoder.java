/*
 * Writes a DetectorOptions object as four tagged fields through the Firebase encoders API, using
 * the single shared INSTANCE. The static block builds the descriptors once at class load and
 * stores them in static finals: imageFormat tag 1, originalImageSize tag 2, compressedImageSize
 * tag 3, isOdmlImage tag 4. encode reads the image format and original image size from the options
 * object, then adds all four fields to the ObjectEncoderContext in tag order.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

final class ImageInfoEncoder implements ObjectEncoder {
    static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();
    /**
     * These four descriptors are assigned in the static block. INSTANCE is created before they are
     * set, which works only because the constructor never reads them.
     */
    private static final FieldDescriptor imageFormatDescriptor;
    private static final FieldDescriptor originalImageSizeDescriptor;
    private static final FieldDescriptor compressedImageSizeDescriptor;
    private static final FieldDescriptor isOdmlImageDescriptor;

    static {
        // Each field is named, given its tag through FieldConfigBuilder, then built and kept for
        // encode to reuse.
        FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
        FieldConfigBuilder imageFormatBuilder2 = new FieldConfigBuilder();
        imageFormatBuilder2.setTag(1);
        imageFormatBuilder.withProperty(imageFormatBuilder2.build());
        imageFormatDescriptor = imageFormatBuilder.build();
        FieldDescriptor.Builder originalImageSizeBuilder = FieldDescriptor.builder("originalImageSize");
        FieldConfigBuilder originalImageSizeBuilder2 = new FieldConfigBuilder();
        originalImageSizeBuilder2.setTag(2);
        originalImageSizeBuilder.withProperty(originalImageSizeBuilder2.build());
        originalImageSizeDescriptor = originalImageSizeBuilder.build();
        FieldDescriptor.Builder compressedImageSizeBuilder = FieldDescriptor.builder("compressedImageSize");
        FieldConfigBuilder compressedImageSizeBuilder2 = new FieldConfigBuilder();
        compressedImageSizeBuilder2.setTag(3);
        compressedImageSizeBuilder.withProperty(compressedImageSizeBuilder2.build());
        compressedImageSizeDescriptor = compressedImageSizeBuilder.build();
        FieldDescriptor.Builder isOdmlImageBuilder = FieldDescriptor.builder("isOdmlImage");
        FieldConfigBuilder isOdmlImageBuilder2 = new FieldConfigBuilder();
        isOdmlImageBuilder2.setTag(4);
        isOdmlImageBuilder.withProperty(isOdmlImageBuilder2.build());
        isOdmlImageDescriptor = isOdmlImageBuilder.build();
    }

    @Override
    public final void encode(Object instance, Object context) throws IOException {
        // The instance must be a DetectorOptions, or the cast throws ClassCastException.
        DetectorOptions imageInfo = (DetectorOptions) instance;
        ObjectEncoderContext encoder = (ObjectEncoderContext) context;
        // Tags 1 and 2 take their values from the options getters, so a change to those getters
        // changes what gets written.
        encoder.add(imageFormatDescriptor, imageInfo.getImageFormat());
        encoder.add(originalImageSizeDescriptor, imageInfo.getOriginalImageSize());
        // Tags 3 and 4 receive null rather than a value read from imageInfo.
        encoder.add(compressedImageSizeDescriptor, null);
        encoder.add(isOdmlImageDescriptor, null);
    }

    private ImageInfoEncoder() {}
}
