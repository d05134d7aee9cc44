/*
 * Encodes objects of class b, the type registered with it in oO0OOO00. When the class is first
 * initialized, it declares three fields, inferenceCommonLogEvent, imageInfo and recognizerOptions,
 * tagged 1, 2 and 3.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_common.FieldConfigBuilder;

import java.io.IOException;

final class oO0OOo0o implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Single shared encoder that oO0OOO00 registers; touching it first triggers class
     * initialization, which also runs the static block below.
     */
    static final oO0OOo0o OooO00o = new oO0OOo0o();

    // Field descriptors with their protobuf tags.
    static {
        com.google.firebase.encoders.FieldDescriptor.Builder commonEventField = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldConfigBuilder commonEventTag = new FieldConfigBuilder();
        // Tags must differ within one message so a reader can tell the fields apart; here 1, 2 and
        // 3 follow the declaration order.
        commonEventTag.setTag(1);
        commonEventField.withProperty(commonEventTag.build());
        commonEventField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder imageInfoField = com.google.firebase.encoders.FieldDescriptor.builder("imageInfo");
        FieldConfigBuilder imageInfoTag = new FieldConfigBuilder();
        imageInfoTag.setTag(2);
        imageInfoField.withProperty(imageInfoTag.build());
        imageInfoField.build();
        com.google.firebase.encoders.FieldDescriptor.Builder optionsField = com.google.firebase.encoders.FieldDescriptor.builder("recognizerOptions");
        FieldConfigBuilder optionsTag = new FieldConfigBuilder();
        optionsTag.setTag(3);
        optionsField.withProperty(optionsTag.build());
        optionsField.build();
    }

    private oO0OOo0o() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast assumes the value is a b, as the registration in oO0OOO00 arranges; any other
        // type raises ClassCastException.
        b event = (b) value;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;
        throw null;
    }
}
