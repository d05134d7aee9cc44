/*
 * Encoder for LandmarkMarker objects, held as one shared instance. Its static setup declares seven
 * field descriptors, durationMs through rotationDegrees, and each one carries a numeric tag set
 * through FieldConfigBuilder.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

final class DetectionEventEncoder3 implements ObjectEncoder {
    /**
     * The only instance, since the constructor is private, so callers share this value.
     */
    static final DetectionEventEncoder3 INSTANCE = new DetectionEventEncoder3();

    static {
        // Each descriptor pairs a field name with a config whose tag follows declaration order,
        // from durationMs as 1 up to rotationDegrees as 7, so the tags run 1 to 7 with no gaps or
        // repeats.
        FieldDescriptor.Builder builderX2 = FieldDescriptor.builder("durationMs");
        FieldConfigBuilder builder = new FieldConfigBuilder();
        builder.setTag(1);
        builderX2.withProperty(builder.build());
        builderX2.build();
        FieldDescriptor.Builder builderX22 = FieldDescriptor.builder("imageSource");
        FieldConfigBuilder builder2 = new FieldConfigBuilder();
        builder2.setTag(2);
        builderX22.withProperty(builder2.build());
        builderX22.build();
        FieldDescriptor.Builder builderX23 = FieldDescriptor.builder("imageFormat");
        FieldConfigBuilder builder3 = new FieldConfigBuilder();
        builder3.setTag(3);
        builderX23.withProperty(builder3.build());
        builderX23.build();
        FieldDescriptor.Builder builderX24 = FieldDescriptor.builder("imageByteSize");
        FieldConfigBuilder builder4 = new FieldConfigBuilder();
        builder4.setTag(4);
        builderX24.withProperty(builder4.build());
        builderX24.build();
        FieldDescriptor.Builder builderX25 = FieldDescriptor.builder("imageWidth");
        FieldConfigBuilder builder5 = new FieldConfigBuilder();
        builder5.setTag(5);
        builderX25.withProperty(builder5.build());
        builderX25.build();
        FieldDescriptor.Builder builderX26 = FieldDescriptor.builder("imageHeight");
        FieldConfigBuilder builder6 = new FieldConfigBuilder();
        builder6.setTag(6);
        builderX26.withProperty(builder6.build());
        builderX26.build();
        FieldDescriptor.Builder builderX27 = FieldDescriptor.builder("rotationDegrees");
        FieldConfigBuilder builder7 = new FieldConfigBuilder();
        builder7.setTag(7);
        builderX27.withProperty(builder7.build());
        builderX27.build();
    }

    private DetectionEventEncoder3() {
    }

    @Override
    public final void encode(Object obj, Object objectX2) throws IOException {
        // Both arguments arrive as Object, and these casts fix their types, so anything other than
        // a LandmarkMarker and an ObjectEncoderContext fails here with ClassCastException.
        LandmarkMarker landmarkMarker = (LandmarkMarker) obj;
        ObjectEncoderContext builder = (ObjectEncoderContext) objectX2;
        throw null;
    }
}
