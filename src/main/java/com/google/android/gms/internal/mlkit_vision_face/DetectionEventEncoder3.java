package com.google.android.gms.internal.mlkit_vision_face;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * One shared encoder reached through INSTANCE; the private constructor prevents other instances.
 */
final class DetectionEventEncoder3 implements ObjectEncoder {
    static final DetectionEventEncoder3 INSTANCE = new DetectionEventEncoder3();

    static {
        // Seven fields are tagged 1 to 7 in declaration order, durationMs first and
        // rotationDegrees last. Each tag must stay unique within this encoder, so a new field
        // would take 8.
        FieldDescriptor.Builder builderX2 = FieldDescriptor.builder("durationMs");
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder();
        builder.tag(1);
        builderX2.withProperty(builder.build());
        builderX2.build();
        FieldDescriptor.Builder builderX22 = FieldDescriptor.builder("imageSource");
        FieldDescriptorBuilder builder2 = new FieldDescriptorBuilder();
        builder2.tag(2);
        builderX22.withProperty(builder2.build());
        builderX22.build();
        FieldDescriptor.Builder builderX23 = FieldDescriptor.builder("imageFormat");
        FieldDescriptorBuilder builder3 = new FieldDescriptorBuilder();
        builder3.tag(3);
        builderX23.withProperty(builder3.build());
        builderX23.build();
        // The image size fields imageByteSize, imageWidth and imageHeight are kept consecutive as
        // tags 4 to 6.
        FieldDescriptor.Builder builderX24 = FieldDescriptor.builder("imageByteSize");
        FieldDescriptorBuilder builder4 = new FieldDescriptorBuilder();
        builder4.tag(4);
        builderX24.withProperty(builder4.build());
        builderX24.build();
        FieldDescriptor.Builder builderX25 = FieldDescriptor.builder("imageWidth");
        FieldDescriptorBuilder builder5 = new FieldDescriptorBuilder();
        builder5.tag(5);
        builderX25.withProperty(builder5.build());
        builderX25.build();
        FieldDescriptor.Builder builderX26 = FieldDescriptor.builder("imageHeight");
        FieldDescriptorBuilder builder6 = new FieldDescriptorBuilder();
        builder6.tag(6);
        builderX26.withProperty(builder6.build());
        builderX26.build();
        FieldDescriptor.Builder builderX27 = FieldDescriptor.builder("rotationDegrees");
        FieldDescriptorBuilder builder7 = new FieldDescriptorBuilder();
        builder7.tag(7);
        builderX27.withProperty(builder7.build());
        builderX27.build();
    }

    private DetectionEventEncoder3() {
    }

    @Override
    public final void encode(Object obj, Object objectX2) throws IOException {
        LandmarkMarker landmarkMarker = (LandmarkMarker) obj;
        ObjectEncoderContext builder = (ObjectEncoderContext) objectX2;
        throw null;
    }
}
