/*
 * Serializes an ImageInfo into a Firebase ObjectEncoderContext by pairing each of its seven
 * getters with a static FieldDescriptor. The static block builds each descriptor from a field name
 * and a FieldConfigBuilder tag. encode then reads the getters and hands each descriptor/value pair
 * to the context. The descriptors are set once at class load and then only read, and the single
 * instance has no fields, so encode keeps no state between calls.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.IOException;

/**
 * Encoder for image info, exposed through one shared instance. It writes seven descriptors
 * numbered 1 to 7 in the static block.
 */
final class ImageInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The private constructor makes this the only instance. It is created before the static block
     * assigns the descriptors, which works only because the constructor reads none of them.
     */
    static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();
    /**
     * Each descriptor is final and assigned exactly once in the static block below. The
     * declaration order here has no effect on the output.
     */
    private static final com.google.firebase.encoders.FieldDescriptor durationMs;
    private static final com.google.firebase.encoders.FieldDescriptor imageByteSize;
    private static final com.google.firebase.encoders.FieldDescriptor imageFormat;
    private static final com.google.firebase.encoders.FieldDescriptor imageHeight;
    private static final com.google.firebase.encoders.FieldDescriptor imageSource;
    private static final com.google.firebase.encoders.FieldDescriptor imageWidth;
    private static final com.google.firebase.encoders.FieldDescriptor rotationDegrees;

    static {
        // Each name/number pair must match the @FieldNumber zza value on the matching ImageInfo getter.
        // For example, durationMs is 1 here and zza = 1 on getDurationMs.
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder = com.google.firebase.encoders.FieldDescriptor.builder("durationMs");
        // Each descriptor gets a fresh FieldConfigBuilder, attached through withProperty. Sharing
        // one builder across fields would leave the tags depending on call order.
        FieldConfigBuilder fieldConfigBuilder = new FieldConfigBuilder();
        fieldConfigBuilder.setTag(1);
        descriptorBuilder.withProperty(fieldConfigBuilder.build());
        // build fixes the name and property into the descriptor. The builder locals are not used
        // again.
        durationMs = descriptorBuilder.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder2 = com.google.firebase.encoders.FieldDescriptor.builder("imageSource");
        FieldConfigBuilder fieldConfigBuilder2 = new FieldConfigBuilder();
        fieldConfigBuilder2.setTag(2);
        descriptorBuilder2.withProperty(fieldConfigBuilder2.build());
        imageSource = descriptorBuilder2.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder3 = com.google.firebase.encoders.FieldDescriptor.builder("imageFormat");
        FieldConfigBuilder fieldConfigBuilder3 = new FieldConfigBuilder();
        fieldConfigBuilder3.setTag(3);
        descriptorBuilder3.withProperty(fieldConfigBuilder3.build());
        imageFormat = descriptorBuilder3.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder4 = com.google.firebase.encoders.FieldDescriptor.builder("imageByteSize");
        FieldConfigBuilder fieldConfigBuilder4 = new FieldConfigBuilder();
        fieldConfigBuilder4.setTag(4);
        descriptorBuilder4.withProperty(fieldConfigBuilder4.build());
        imageByteSize = descriptorBuilder4.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder5 = com.google.firebase.encoders.FieldDescriptor.builder("imageWidth");
        FieldConfigBuilder fieldConfigBuilder5 = new FieldConfigBuilder();
        fieldConfigBuilder5.setTag(5);
        descriptorBuilder5.withProperty(fieldConfigBuilder5.build());
        imageWidth = descriptorBuilder5.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder6 = com.google.firebase.encoders.FieldDescriptor.builder("imageHeight");
        FieldConfigBuilder fieldConfigBuilder6 = new FieldConfigBuilder();
        fieldConfigBuilder6.setTag(6);
        descriptorBuilder6.withProperty(fieldConfigBuilder6.build());
        imageHeight = descriptorBuilder6.build();
        com.google.firebase.encoders.FieldDescriptor.Builder descriptorBuilder7 = com.google.firebase.encoders.FieldDescriptor.builder("rotationDegrees");
        FieldConfigBuilder fieldConfigBuilder7 = new FieldConfigBuilder();
        fieldConfigBuilder7.setTag(7);
        descriptorBuilder7.withProperty(fieldConfigBuilder7.build());
        rotationDegrees = descriptorBuilder7.build();
    }

    /**
     * Private, so callers use INSTANCE.
     */
    private ImageInfoEncoder() {
    }

    /**
     * Exceptions thrown by the context's add calls propagate to the caller. A failure partway
     * through leaves the earlier fields already written.
     */
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // The cast fails with ClassCastException if anything other than ImageInfo is passed in.
        ImageInfo imageInfo = (ImageInfo) obj;
        // The context must be an ObjectEncoderContext. Any other type fails here with
        // ClassCastException before anything is written.
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        // Writes fields in number order, 1 to 7. The getter names do not follow that order, so
        // check each pairing by field, not by name. Getters may return null.
        encoderContext.add(durationMs, imageInfo.getDurationMs());
        // imageSource and imageFormat are passed as their zzgs and zzgn objects. How they are
        // written is left to the encoders the context has for those types.
        encoderContext.add(imageSource, imageInfo.getImageSource());
        encoderContext.add(imageFormat, imageInfo.getImageFormat());
        // If set through ImageInfoBuilder, these four values are already non-negative; if never
        // set, they are null.
        encoderContext.add(imageByteSize, imageInfo.getImageByteSize());
        encoderContext.add(imageWidth, imageInfo.getImageWidth());
        encoderContext.add(imageHeight, imageInfo.getImageHeight());
        encoderContext.add(rotationDegrees, imageInfo.getRotationDegrees());
    }
}
