/*
 * Encodes a face-detector options object for Firebase's encoder framework. A single shared
 * instance casts the input to oO0oO000 and the context to ObjectEncoderContext, then adds six
 * values under field descriptors built once in the static initializer. Each descriptor pairs a
 * name with a tag, numbered 1 to 6 in the same order that encode writes them, so the add calls and
 * the tag numbers must be kept in step.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oo0OOoo
        implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * The only instance, because the constructor is private; the encoder keeps no per-call state,
     * so every caller can share it.
     */
    static final oo0OOoo OooO00o =
            new oo0OOoo();

    /**
     * The landmarkMode descriptor, tag 1; the static block sets it once and after that encode only
     * reads it.
     */
    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0o0;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0o;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0oO;

    // Each descriptor carries its field name and its protobuf tag.
    static {
        // Each field is built in the same four steps: start a builder with the name, set the tag
        // on a FieldConfigBuilder, attach that as a property, then build. Changing a tag here
        // changes the number the field is written under without touching encode.
        com.google.firebase.encoders.FieldDescriptor.Builder landmarkModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("landmarkMode");
        FieldConfigBuilder landmarkModeTag = new FieldConfigBuilder();
        landmarkModeTag.setTag(1);
        landmarkModeField.withProperty(landmarkModeTag.build());
        OooO0O0_3 = landmarkModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder classificationModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("classificationMode");
        FieldConfigBuilder classificationModeTag = new FieldConfigBuilder();
        classificationModeTag.setTag(2);
        classificationModeField.withProperty(classificationModeTag.build());
        OooO0OO = classificationModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder performanceModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("performanceMode");
        FieldConfigBuilder performanceModeTag = new FieldConfigBuilder();
        performanceModeTag.setTag(3);
        performanceModeField.withProperty(performanceModeTag.build());
        OooO0Oo = performanceModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder contourModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("contourMode");
        FieldConfigBuilder contourModeTag = new FieldConfigBuilder();
        contourModeTag.setTag(4);
        contourModeField.withProperty(contourModeTag.build());
        OooO0o0 = contourModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder isTrackingEnabledField =
                com.google.firebase.encoders.FieldDescriptor.builder("isTrackingEnabled");
        FieldConfigBuilder isTrackingEnabledTag = new FieldConfigBuilder();
        isTrackingEnabledTag.setTag(5);
        isTrackingEnabledField.withProperty(isTrackingEnabledTag.build());
        OooO0o = isTrackingEnabledField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder minFaceSizeField =
                com.google.firebase.encoders.FieldDescriptor.builder("minFaceSize");
        FieldConfigBuilder minFaceSizeTag = new FieldConfigBuilder();
        minFaceSizeTag.setTag(6);
        minFaceSizeField.withProperty(minFaceSizeTag.build());
        OooO0oO = minFaceSizeField.build();
    }

    private oo0OOoo() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // An object that is not an oO0oO000, or a context of another type, fails here with
        // ClassCastException before anything is added.
        oO0oO000 detectorOptions = (oO0oO000) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // The pairing of getters to fields does not follow the getter names: landmarkMode reads
        // OooO0OO(), classificationMode OooO00o(), performanceMode OooO0Oo(), contourMode
        // OooO0O0(), isTrackingEnabled OooO0o0() and minFaceSize OooO0o(). Keep these pairs when
        // editing.
        encoderContext.add(OooO0O0_3, detectorOptions.OooO0OO());
        encoderContext.add(OooO0OO, detectorOptions.OooO00o());
        encoderContext.add(OooO0Oo, detectorOptions.OooO0Oo());
        encoderContext.add(OooO0o0, detectorOptions.OooO0O0());
        encoderContext.add(OooO0o, detectorOptions.OooO0o0());
        encoderContext.add(OooO0oO, detectorOptions.OooO0o());
    }
}
