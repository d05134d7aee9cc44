package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.io.IOException;

/**
 * Encodes an oO0oO000 as six fields, landmarkMode through minFaceSize, tagged 1 to 6.
 */
final class oo0OOoo
        implements com.google.firebase.encoders.ObjectEncoder {

    /**
     * There is one shared instance because it holds no state. It is created before the static
     * block runs, so the constructor must not read the descriptors, which are still null at that
     * point.
     */
    static final oo0OOoo OooO00o =
            new oo0OOoo();

    private static final com.google.firebase.encoders.FieldDescriptor OooO0O0_3;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0OO;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0Oo;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0o0;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0o;

    private static final com.google.firebase.encoders.FieldDescriptor OooO0oO;

    // Each descriptor carries its field name and its protobuf tag.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder landmarkModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("landmarkMode");
        o0000O0 landmarkModeTag = new o0000O0();
        // Each tag number must stay distinct within this encoder and unchanged, since encoded
        // output identifies fields by it.
        landmarkModeTag.OooO00o(1);
        landmarkModeField.withProperty(landmarkModeTag.OooO0O0());
        OooO0O0_3 = landmarkModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder classificationModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("classificationMode");
        o0000O0 classificationModeTag = new o0000O0();
        classificationModeTag.OooO00o(2);
        classificationModeField.withProperty(classificationModeTag.OooO0O0());
        OooO0OO = classificationModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder performanceModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("performanceMode");
        o0000O0 performanceModeTag = new o0000O0();
        performanceModeTag.OooO00o(3);
        performanceModeField.withProperty(performanceModeTag.OooO0O0());
        OooO0Oo = performanceModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder contourModeField =
                com.google.firebase.encoders.FieldDescriptor.builder("contourMode");
        o0000O0 contourModeTag = new o0000O0();
        contourModeTag.OooO00o(4);
        contourModeField.withProperty(contourModeTag.OooO0O0());
        OooO0o0 = contourModeField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder isTrackingEnabledField =
                com.google.firebase.encoders.FieldDescriptor.builder("isTrackingEnabled");
        o0000O0 isTrackingEnabledTag = new o0000O0();
        isTrackingEnabledTag.OooO00o(5);
        isTrackingEnabledField.withProperty(isTrackingEnabledTag.OooO0O0());
        OooO0o = isTrackingEnabledField.build();

        com.google.firebase.encoders.FieldDescriptor.Builder minFaceSizeField =
                com.google.firebase.encoders.FieldDescriptor.builder("minFaceSize");
        o0000O0 minFaceSizeTag = new o0000O0();
        minFaceSizeTag.OooO00o(6);
        minFaceSizeField.withProperty(minFaceSizeTag.OooO0O0());
        OooO0oO = minFaceSizeField.build();
    }

    private oo0OOoo() {}

    @Override
    public void encode(Object object, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException before anything is written.
        oO0oO000 detectorOptions = (oO0oO000) object;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext =
                (com.google.firebase.encoders.ObjectEncoderContext) context;

        // Getters do not follow field order: landmarkMode takes OooO0OO() and classificationMode
        // takes OooO00o(). Pair each descriptor with its getter by name, not by position.
        encoderContext.add(OooO0O0_3, detectorOptions.OooO0OO());
        encoderContext.add(OooO0OO, detectorOptions.OooO00o());
        encoderContext.add(OooO0Oo, detectorOptions.OooO0Oo());
        encoderContext.add(OooO0o0, detectorOptions.OooO0O0());
        encoderContext.add(OooO0o, detectorOptions.OooO0o0());
        encoderContext.add(OooO0oO, detectorOptions.OooO0o());
    }
}
